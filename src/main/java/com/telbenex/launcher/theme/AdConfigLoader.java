package com.telbenex.launcher.theme;

import android.text.TextUtils;

import com.telbenex.launcher.cmbase.utils.ThreadUtils;

import java.util.HashMap;

/**
 * Background step: reads and parses ad_new.json. Only a non-empty map is posted on. An empty file
 * or no positions means no loader is started and no timeout is armed.
 */
class AdConfigLoader implements Runnable {

    final AdController controller;

    AdConfigLoader(AdController controller) {
        this.controller = controller;
    }

    public void run() {
        String raw = AdController.readAssetText(controller.context.getApplicationContext(),
                "ad_new.json");
        if (!TextUtils.isEmpty(raw)) {
            HashMap configs = controller.parseAdConfig(raw);
            if (!configs.isEmpty()) {
                ThreadUtils.post(0,
                        new AdConfigApplier(this, configs));
            }
        }
    }
}
