package com.engine.parser.theme.config;

/**
 * One sound of a SoundModel: the item's name, its source and its data (the text of a SourceItem's
 * config_value, or a ResourceItem's resource id).
 */
public class AudioEntry {

  public final String name;

  public final String source;

  public final Object data;

  public AudioEntry(String name, String source, Object data) {
    this.name = name;
    this.source = source;
    this.data = data;
  }
}
