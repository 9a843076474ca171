/*
 * Abstract layout element with bounds, a mode and a ratio that starts as NaN.
 */
package ui.layout;

import android.graphics.Rect;

public abstract class LayoutItem extends LayoutBase {
    public Rect bounds = new Rect();
    public float ratio = Float.NaN;
    public int mode = 0;

}
