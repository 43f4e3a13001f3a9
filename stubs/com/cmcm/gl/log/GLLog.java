/*
 * Stand-in for the GL engine's log (a renderer, not rebuilt here): writes to the Android log.
 */
package com.cmcm.gl.log;

import android.util.Log;

public class GLLog {
    private static final String TAG = "GLLog";

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }
}
