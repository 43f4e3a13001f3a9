/*
 * Runs once the overlay dismisses on timeout; it tells the listener the ad failed and ends the
 * pending state for back presses.
 */
package com.telbenex.launcher.theme;

class AdFailCallback implements AdCallback {

    final AdController controller;

    AdFailCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        if (controller.listener != null) {
            controller.listener.onAdFailed();
        }
        controller.adPending = false;
    }
}
