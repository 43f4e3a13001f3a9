/*
 * Stand-in for the GL engine's colour (a renderer, not rebuilt here): an Android colour int as its
 * four parts, 0 to 1.
 */
package com.cmcm.gl.engine.color;

import android.graphics.Color;

public class GLColor {
    public float r;
    public float g;
    public float b;
    public float a;

    public GLColor(int color) {
        r = Color.red(color) / 255f;
        g = Color.green(color) / 255f;
        b = Color.blue(color) / 255f;
        a = Color.alpha(color) / 255f;
    }
}
