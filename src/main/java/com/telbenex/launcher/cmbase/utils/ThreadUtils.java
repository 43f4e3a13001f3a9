package com.telbenex.launcher.cmbase.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks by thread kind: 0 is the main looper, any other kind the background thread.
 */
public class ThreadUtils {
    public static final int MAIN = 0;

    private static Handler mainHandler;
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    public static synchronized void post(int kind, Runnable task) {
        if (kind == MAIN) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(task);
        } else {
            background.execute(task);
        }
    }
}
