package com.engine.parser.theme.config;

/**
 * An item whose value is a compiled resource: source is the package that holds it (null where the
 * reader does not know it), data is its resource id.
 */
public class ResourceItem extends ThemeItem {

  public String source;

  int data;

  public int getData() {
    return data;
  }
}
