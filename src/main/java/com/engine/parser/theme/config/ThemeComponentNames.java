/*
 * String keys naming theme components. The theme config parsers match them against model names and
 * use them as keys in their result maps.
 */
package com.engine.parser.theme.config;

/**
 * Theme component names.
 */
public interface ThemeComponentNames {
    /**
     * Its value equals the constant's own name, unlike the lower-case keys that follow.
     */
    public static final String CMLAUNCHER_THEME_VERSION = "CMLAUNCHER_THEME_VERSION";

    public static final String WALLPAPER = "wallpaper";
    public static final String MENU = "menu";
    public static final String FOLDER = "folder";
    public static final String ICONMASK = "iconmask";
    public static final String ICONBG = "iconbg";
    /**
     * Both config parsers collect this model's icons as a List in document order, not as a map.
     */
    public static final String ICONBG_LIST = "iconbg_list";
    public static final String PAGEINDICATOR = "pageindicator";
    public static final String ICONHIGHLIGHT = "iconhighlight";
    public static final String WEATHER = "weather";
    public static final String ALERT_WIDGET_WEATHER = "alert_widget_weather";
    public static final String CLEAN_BG = "clean_bg";
    public static final String CLEAN_SCALE = "clean_scale";
    public static final String SCREEN_EFFECT = "screen_effect";
    public static final String CHANGEWP_ARROW = "changewp_arrow";
    public static final String CHANGEWP_BG = "changewp_bg";
    public static final String CHANGEWP_COLOR = "changewp_color";
    public static final String SEARCH = "search";
    public static final String LIVE_IMAGES = "live_images";
    public static final String SHORTCUTBAR = "shortcutbar";
    /**
     * ThemeConfigsFileParser stores both sound keys as a SoundModel holding AudioEntry items.
     */
    public static final String SOUNDS = "sounds";
    public static final String SOUNDS_3D = "3DSounds";
    public static final String MODEL_3D = "3d_model";
    /**
     * ThemeConfigsFileParser matches this as a prefix, so any model name starting with widgetskin
     * is treated as a skin model with child items.
     */
    public static final String WIDGETSKIN = "widgetskin";

    /**
     * In ThemeConfigsResourceParser the folder sizes and offset are stored as Float, crop padding
     * and single background as Boolean, and folder_bg as a resource id.
     */
    public static final String FOLDER_MIDDLE = "folder_middle";
    public static final String FOLDER_PADDING = "folder_padding";
    public static final String FOLDER_SECONDTOP = "folder_secondtop";
    public static final String FOLDER_OFFSETY = "folder_offsety";
    public static final String ICON_CROP_PADDING = "icon_crop_padding";
    public static final String SINGLE_BG = "single_bg";
    public static final String FOLDER_BG = "folder_bg";

    /**
     * ThemeConfigsResourceParser stores OVERLAY_COLOR_NEW as a base-10 Integer and
     * TEXTURE_CHARTLET_NEW as a resource id.
     */
    public static final String OVERLAY_COLOR_NEW = "overlay_color_new";
    public static final String TEXTURE_CHARTLET_NEW = "texture_chartlet_new";

    public static final String SINGLE_WALLPAPER = "single_wallpaper";
}
