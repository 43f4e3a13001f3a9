/*
 * String constants: one fixed base package name, plus keys for the package name, DIY origin, icon
 * grouping, exiting after applying, online wallpaper use and not showing the launcher. Each key's
 * value equals its constant name.
 */
package com.engine.parser.theme.config;

public class ThemeIntentKeys {
    public static final String PACKAGE_NAME = "PACKAGE_NAME";
    public static final String THEME_BASE_PACKAGE = "com.telbenex.launcher.theme.base";
    public static final String FROM_DIY_THEME = "FROM_DIY_THEME";
    public static final String NO_ICON_GROUP = "NO_ICON_GROUP";
    public static final String EXIT_AFTER_APPLY_THEME = "EXIT_AFTER_APPLY_THEME";
    public static final String IS_USING_ONLINE_WALLPAPER = "IS_USING_ONLINE_WALLPAPER";
    public static final String DONOT_SHOW_LAUNCHER = "DONOT_SHOW_LAUNCHER";
}
