/*
 * Stand-in for the ad SDK's loader interface (an ad service, not rebuilt here).
 */
package com.telbenex.launcher.theme.ad;

public interface AdLoader {
    void load();

    boolean isLoaded();

    void show();

    /** The ad network name of the loaded ad, null before a load succeeded. */
    String getAdTypeName();

    void setListener(AdLoadListener listener);
}
