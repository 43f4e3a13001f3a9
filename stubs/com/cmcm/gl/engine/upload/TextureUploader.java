/*
 * Stand-in for the GL engine's texture uploads (a renderer, not rebuilt here): gives a texture a
 * GL id and the bitmap's size, and takes them back when it is deleted.
 */
package com.cmcm.gl.engine.upload;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.GLTexture;

public class TextureUploader {
    public static void uploadBitmap(GLTexture texture, Bitmap bitmap, boolean recycle, boolean useAlpha) {
        if (texture.getId() == 0) {
            texture.setId(GLTexture.generateId());
        }
        texture.setSize(bitmap.getWidth(), bitmap.getHeight());
        if (recycle) {
            bitmap.recycle();
        }
    }

    public static void deleteTexture(GLTexture texture) {
        texture.setId(0);
        texture.setSize(0, 0);
    }
}
