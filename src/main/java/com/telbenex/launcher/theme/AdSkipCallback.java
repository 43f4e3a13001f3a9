/*
 * Runs once the overlay dismisses because the first ad failed or was missing; it tells the
 * listener and ends the pending state.
 */
package com.telbenex.launcher.theme;

class AdSkipCallback implements AdCallback {

    final AdController controller;

    AdSkipCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        if (controller.listener != null) {
            controller.listener.onAdSkipped();
        }
        controller.adPending = false;
    }
}
