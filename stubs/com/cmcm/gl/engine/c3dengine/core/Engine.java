/*
 * Stand-in for the GL engine's frame clock (a renderer, not rebuilt here): counts the frames the
 * render loop reports and hands on the engine's context.
 */
package com.cmcm.gl.engine.c3dengine.core;

import android.content.Context;

import com.cmcm.gl.engine.GLEngine;

public class Engine {
    private static int frameCount;

    public static int getFrameCount() {
        return frameCount;
    }

    /**
     * Called by the render loop once each frame, before the frame is drawn.
     */
    public static void nextFrame() {
        frameCount++;
    }

    public static Context getContext() {
        return GLEngine.getInstance().getContext();
    }
}
