package com.dalnora.signin.base;

import android.view.View;

import common.utils.DateUtils;

/**
 * The guide's next button: opens the medal guide and closes this screen.
 */
public final class GuideNextClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideNextClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DateUtils.navigate("/com/dalnora/signin/GuideMedalActivity");
        // Finishing takes this screen off the back stack, so going back from the next screen does
        // not return here.
        this.activity.finish();
    }
}
