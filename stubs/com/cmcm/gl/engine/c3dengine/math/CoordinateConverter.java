/*
 * Stand-in for the GL engine's coordinate converter (the GL engine is not rebuilt here): turns a
 * screen point into GL coordinates, whose origin is the screen's centre and whose y points up.
 */
package com.cmcm.gl.engine.c3dengine.math;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class CoordinateConverter {

    /**
     * @return {x, y} of the screen point (x, y) in GL coordinates
     */
    public static float[] conversionCoordinatesSG(float x, float y) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new float[] {x - metrics.widthPixels / 2f, metrics.heightPixels / 2f - y};
    }
}
