/*
 * Stand-in for the GL engine's size helpers (a renderer, not rebuilt here).
 */
package com.cmcm.gl.engine.util;

public class SizeUtils {

    public static float toMegabytes(int bytes) {
        return bytes / 1024f / 1024f;
    }
}
