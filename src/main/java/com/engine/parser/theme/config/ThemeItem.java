package com.engine.parser.theme.config;

/**
 * One item of a theme document: the config_name of its tag and, for icons, the type of the
 * "icons" element it stands under (-1 elsewhere).
 */
public class ThemeItem {

  public String name;

  public int type = -1;
}
