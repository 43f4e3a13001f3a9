package com.telbenex.launcher.theme;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.cmcm.gl.view.GLView;

/**
 * The overlay that covers the theme detail while the first ad is pending.
 */
class AdView extends GLView {

    AdView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0xcc, 0, 0, 0));
        setClickable(true);
    }

    /**
     * Takes the overlay out of its layout, then calls back.
     */
    void dismiss(AdCallback callback) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        callback.onFinished();
    }
}
