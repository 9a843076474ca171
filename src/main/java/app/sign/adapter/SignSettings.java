/*
 * Pairs a Goal with a time, a signed-day count and three boolean flags.
 */
package app.sign.adapter;

import com.module.library.data.Goal;

public class SignSettings {
    public Goal goal;

    public long time;

    public int signedDays;

    public boolean selected;

    public boolean decoration;

    public boolean signed;
}
