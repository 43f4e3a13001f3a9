package com.engine.parser.theme.config;

/**
 * An item read from a theme file: source is the text of its file attribute (config_drawable or
 * config_audio), a path in the theme; data is the text of its config_value.
 */
public class SourceItem extends ThemeItem {

  public String source;

  String data;

  public String getData() {
    return data;
  }
}
