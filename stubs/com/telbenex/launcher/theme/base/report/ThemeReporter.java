/*
 * Stand-in for the analytics reporter (a report service, not rebuilt here): each event and its
 * key/value pairs go to the log, where nothing else reads them.
 */
package com.telbenex.launcher.theme.base.report;

import android.util.Log;

public class ThemeReporter {
    private static final String TAG = "ThemeReporter";

    public static void report(boolean force, String event, String... pairs) {
        StringBuilder sb = new StringBuilder(event);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            sb.append(' ').append(pairs[i]).append('=').append(pairs[i + 1]);
        }
        Log.i(TAG, sb.toString());
    }
}
