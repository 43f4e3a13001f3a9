/*
 * Three string keys for a local DIY flag, a DIY config and online wallpaper use.
 */
package com.engine.parser.theme.config;

public interface DiyKeys {
    public static final String IS_LOCAL_DIY = "isLocalDiy";
    public static final String DIY_CONFIG = "diy.config";
    public static final String USING_ONLINE_WALLPAPER = "isUsingOnLineWallpaper";
}
