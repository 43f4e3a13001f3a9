/*
 * Stand-in for the ad SDK's parameter entry (an ad service, not rebuilt here): one network name
 * and its unit parameter.
 */
package com.telbenex.launcher.theme.ad;

public class AdParameter {
    public String name;
    public String parameter;
}
