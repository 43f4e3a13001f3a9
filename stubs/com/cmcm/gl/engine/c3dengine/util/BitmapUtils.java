/*
 * Stand-in for the GL engine's bitmap helpers (a renderer, not rebuilt here): decodes a resource.
 */
package com.cmcm.gl.engine.c3dengine.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

    public static Bitmap decodeResource(Context context, int id) {
        return BitmapFactory.decodeResource(context.getResources(), id);
    }
}
