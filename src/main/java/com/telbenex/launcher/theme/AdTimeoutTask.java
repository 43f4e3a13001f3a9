/*
 * Runs 5000 ms after applyAdConfig unless cancelled. It sets timeoutReached, shows the first ad if
 * it has loaded, otherwise dismisses the overlay, and reports result "1" or "0" with the elapsed
 * milliseconds.
 */
package com.telbenex.launcher.theme;

class AdTimeoutTask implements Runnable {
    final AdController controller;

    AdTimeoutTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        long time = System.currentTimeMillis();
        controller.timeoutReached = true;
        if (controller.firstLoader != null && controller.firstLoader.isLoaded()) {
            controller.showLoadedAd();
            controller.reportAdReturn("1", controller.themeId, "1", time - controller.firstLoadStartTime + "");
        } else {
            controller.canShowAdNow();
            controller.reportAdReturn("1", controller.themeId, "0", time - controller.firstLoadStartTime + "");
        }
    }
}
