package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import app.base.App;

/**
 * Boolean settings kept in the application's SharedPreferences.
 */
public class PreferenceManager {

    public static class Holder {
        /**
         * Created on the first access of Holder, which the class loader runs once.
         */
        public static final PreferenceManager INSTANCE = new PreferenceManager();
    }

    // Read from the running application on each call, so the holder may be loaded before App.
    public SharedPreferences getPreferences() {
        return App.instance.getSharedPreferences("signing_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background; the new value can be read at once.
        getPreferences().edit().putBoolean(key, value).apply();
    }
}
