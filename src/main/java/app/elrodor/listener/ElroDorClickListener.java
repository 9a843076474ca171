/*
 * Handles the tap that dismisses the ringing screen: it logs the tap when logging is on, releases
 * the activity's playback resources through a static helper, then finishes the activity.
 */
package app.elrodor.listener;

import android.util.Log;
import android.view.View;

import app.log.Logger;

import com.module.signing.ring.ElroDorActivity;

/**
 * 描述：响应铃声提示用户点击关闭的监听器
 */

public class ElroDorClickListener implements View.OnClickListener {
    public final ElroDorActivity activity;

    public ElroDorClickListener(ElroDorActivity elroDorActivity) {
        activity = elroDorActivity;
    }

    @Override
    public void onClick(View v) {
        if(Logger.openLog) Log.i("ElroDorActivity", "点击关闭");
        ElroDorActivity.releaseResources(activity);
        activity.finish();
    }
}
