package app.sign.adapter;

import com.module.library.data.Goal;

/**
 * Plain holder of goal settings; fields start at Java defaults.
 */
public class SignSettings {
    public Goal goal;

    public long duration;

    public int repeatCount;

    public boolean sound;

    public boolean vibrate;

    public boolean enabled;
}
