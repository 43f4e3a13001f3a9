package com.telbenex.launcher.theme;

/**
 * Created only by showLoadedAd after firstLoader loaded, so firstLoader is non-null here. The ad
 * class is set on the listener before show, so clicks report their source.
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
        String adClass = controller.classifyAdSource(controller.firstLoader.getAdTypeName());
        if (controller.firstAdListener != null) {
            controller.firstAdListener.setAdClass(adClass);
        }
        controller.reportAdShow(adClass, "1", controller.themeId);
        controller.firstLoader.show();
        controller.firstAdShown = true;
    }
}
