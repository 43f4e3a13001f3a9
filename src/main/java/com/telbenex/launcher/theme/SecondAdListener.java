package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdLoadListener;

/**
 * Reports second-position results only: "1" success or "2" failure, with ms since
 * secondLoadStartTime. Display is driven by tryShowAd polling isLoaded. adClass stays null until
 * tryShowAd sets it.
 */
class SecondAdListener implements AdLoadListener {

    private String adClass;
    final AdController controller;

    SecondAdListener(AdController controller) {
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
        long time = System.currentTimeMillis();
        controller.reportAdReturn("2", controller.themeId, "1", time - controller.secondLoadStartTime + "");
    }

    @Override
    public void onLoadFailed() {
        long time = System.currentTimeMillis();
        controller.reportAdReturn("2", controller.themeId, "2", time - controller.secondLoadStartTime + "");
    }

    @Override
    public void onAdClicked() {
        controller.reportAdClick("2", adClass, controller.themeId);
    }

    public void setAdClass(String adClass) {
        this.adClass = adClass;
    }
}
