/*
 * Stand-in for the GL view toolkit's frame layout (a renderer, not rebuilt here): a plain Android
 * FrameLayout that layouts can name and GL views can be added to.
 */
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GLFrameLayout extends FrameLayout {

    public GLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
