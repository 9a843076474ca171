/*
 * Two shared click handlers that each open one fixed route through DateUtils.navigate with no
 * extras: type 0 opens the about screen and type 1 opens the medal screen.
 */
package unnamed;

import android.view.View;

import common.utils.DateUtils;

public final class NavigateClickListener implements View.OnClickListener {
    public static final NavigateClickListener ABOUT_LISTENER;
    public static final NavigateClickListener MEDAL_LISTENER;

    public final int type;

    static {
        ABOUT_LISTENER = new NavigateClickListener(0);
        MEDAL_LISTENER = new NavigateClickListener(1);
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0 or 1 reaches throw null and raises a NullPointerException.
        switch (this.type) {
            case 0: {
                DateUtils.navigate("/com/dalnora/signin/AboutActivity");
                return;
            }
            case 1: {
                DateUtils.navigate("/signing/goal/MedalActivity");
                return;
            }
            default:
                throw null;
        }
    }

    public NavigateClickListener(int i) {
        this.type = i;
    }
}
