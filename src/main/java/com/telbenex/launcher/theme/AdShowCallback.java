package com.telbenex.launcher.theme;

/**
 * Created only by showLoadedAd after firstLoader loaded, so firstLoader is non-null here. The ad
 * id is set on the listener before show, so clicks report their source.
 */
class AdShowCallback implements AdCallback {

    final AdController controller;

    AdShowCallback(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished() {
        if (controller.listener != null) {
            controller.listener.onAdReady();
        }
        controller.adPending = false;
        String adId = controller.classifyAdSource(controller.firstLoader.getAdTypeName());
        if (controller.firstAdListener != null) {
            controller.firstAdListener.setAdId(adId);
        }
        controller.reportAdShow(adId, "1", controller.themeId);
        controller.firstLoader.show();
        controller.firstAdShown = true;
    }
}
