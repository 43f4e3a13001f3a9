/*
 * Stand-in for the ad SDK's load listener (an ad service, not rebuilt here).
 */
package com.telbenex.launcher.theme.ad;

public interface AdLoadListener {
    void onAdOpened();

    void onAdClosed();

    void onLoadSuccess();

    void onLoadFailed();

    void onAdClicked();
}
