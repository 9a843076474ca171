// Stand-in for the support library's android.support.v7.widget.SwitchCompat, written for this project.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** The platform Switch under the support library's name, so layouts and casts can use it. */
public class SwitchCompat extends Switch {
    /**
     * The library's SwitchCompat extends CompoundButton, so instanceof Switch is true only here.
     */
    public SwitchCompat(Context context) {
        super(context);
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
