/*
 * Handles first-position load events. Each result cancels the timeout and reports the load time,
 * "1" for success and "2" for failure. A success shows the ad when canShowAdNow allows it before
 * the timeout. A failure before the timeout dismisses the overlay through the skip path.
 * AdShowCallback sets adClass before showing, so clicks report it.
 */
package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdLoadListener;

class FirstAdListener implements AdLoadListener {

    private String adClass;
    final AdController controller;

    FirstAdListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onLoadSuccess() {
        controller.handler.removeCallbacks(controller.timeoutTask);
        long time = System.currentTimeMillis();
        controller.reportAdReturn("1", controller.themeId, "1", time - controller.firstLoadStartTime + "");
        if (!controller.timeoutReached && controller.canShowAdNow()) {
            controller.showLoadedAd();
        }
    }

    @Override
    public void onLoadFailed() {
        controller.handler.removeCallbacks(controller.timeoutTask);
        long time = System.currentTimeMillis();
        controller.reportAdReturn("1", controller.themeId, "2", time - controller.firstLoadStartTime + "");
        // After a timeout the overlay has already been handled, so a late failure only reports.
        if (!controller.timeoutReached) {
            controller.firstAdFailed = true;
            controller.canShowAdNow();
        }
    }

    @Override
    public void onAdClicked() {
        controller.reportAdClick("1", adClass, controller.themeId);
    }

    public void setAdClass(String adClass) {
        this.adClass = adClass;
    }
}
