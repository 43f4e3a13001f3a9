package com.telbenex.launcher.theme;

import android.text.TextUtils;

import com.telbenex.launcher.cmbase.utils.ThreadUtils;

import java.util.HashMap;

/**
 * Background step: reads and parses ad_new.json and posts the positions on. An empty file or no
 * positions posts an empty map: no loader is started, and the timeout then dismisses the overlay.
 */
class AdConfigLoader implements Runnable {

    final AdController controller;

    AdConfigLoader(AdController controller) {
        this.controller = controller;
    }

    public void run() {
        String raw = AdController.readAssetText(controller.context.getApplicationContext(),
                "ad_new.json");
        HashMap configs = new HashMap();
        if (!TextUtils.isEmpty(raw)) {
            configs = controller.parseAdConfig(raw);
        }
        ThreadUtils.post(ThreadUtils.MAIN,
                new AdConfigApplier(this, configs));
    }
}
