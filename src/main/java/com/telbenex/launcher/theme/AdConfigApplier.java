/*
 * Main-thread step that hands the parsed ad positions from the background config load to the
 * controller's applyAdConfig.
 */
package com.telbenex.launcher.theme;

import java.util.HashMap;

class AdConfigApplier implements Runnable {

    final HashMap config;
    final AdConfigLoader loader;

    AdConfigApplier(AdConfigLoader loader, HashMap config) {
        this.loader = loader;
        this.config = config;
    }

    @Override
    public void run() {
        loader.controller.applyAdConfig(config);
    }
}
