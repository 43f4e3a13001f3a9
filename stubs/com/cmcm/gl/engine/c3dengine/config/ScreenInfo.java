/*
 * Stand-in for the GL engine's screen facts (a renderer, not rebuilt here): the display's size and
 * density, the GL origin at its centre.
 */
package com.cmcm.gl.engine.c3dengine.config;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenInfo {
    public static float width;
    public static float height;
    public static float centerX;
    public static float centerY;
    public static float density;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        centerX = width / 2;
        centerY = height / 2;
        density = metrics.density;
    }

    /**
     * A size given for xxhdpi (density 3) in this screen's pixels.
     */
    public static float fromXxhdpi(float value) {
        return value * density / 3f;
    }
}
