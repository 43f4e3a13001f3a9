package com.telbenex.launcher.theme;

/**
 * Called once the overlay has been taken away.
 */
interface AdCallback {
    void onFinished();
}
