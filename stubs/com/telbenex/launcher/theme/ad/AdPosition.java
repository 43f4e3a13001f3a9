/*
 * Stand-in for the ad SDK's position (an ad service, not rebuilt here): a place id and its list
 * of AdParameter entries.
 */
package com.telbenex.launcher.theme.ad;

import java.util.List;

public class AdPosition {
    public int placeId;
    public List params;
}
