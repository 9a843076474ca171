/*
 * Application subclass that adds nothing beyond the base application's startup.
 */
package com.dalnora.signin.base;

public class App extends app.base.App {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
