/*
 * Outcomes of the first-ad overlay: shown, timed out, or skipped.
 */
package com.telbenex.launcher.theme;

public interface AdEventListener {
    void onAdReady();

    void onAdFailed();

    void onAdSkipped();
}
