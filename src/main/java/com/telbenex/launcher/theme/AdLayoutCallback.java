package com.telbenex.launcher.theme;

import android.app.Activity;
import android.util.Log;

import com.cmcm.gl.widget.GLFrameLayout;

/**
 * Acts on the detail layout once the overlay is gone: the layout is drawn again without it, unless
 * the activity is already finishing.
 */
class AdLayoutCallback implements AdEventListener {
    private static final String TAG = "AdLayoutCallback";

    final Activity activity;
    final GLFrameLayout layout;

    AdLayoutCallback(Activity activity, GLFrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdReady() {
        refresh("ready");
    }

    @Override
    public void onAdFailed() {
        refresh("failed");
    }

    @Override
    public void onAdSkipped() {
        refresh("skipped");
    }

    private void refresh(String outcome) {
        Log.i(TAG, "ad overlay " + outcome);
        if (!activity.isFinishing()) {
            layout.invalidate();
        }
    }
}
