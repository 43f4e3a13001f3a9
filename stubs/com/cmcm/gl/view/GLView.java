/*
 * Stand-in for the GL view toolkit's base view (a renderer, not rebuilt here): a plain Android
 * View, so that GL views can be added to layouts and laid out.
 */
package com.cmcm.gl.view;

import android.content.Context;
import android.view.View;

public class GLView extends View {

    public GLView(Context context) {
        super(context);
    }
}
