package com.engine.parser.theme.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The "sounds" or "3DSounds" model of a theme: its name, the source of its model element (or of its
 * first audio item) and one AudioEntry per audio item, in document order.
 */
public class SoundModel {

  public String name;

  public String source;

  private final List<AudioEntry> entries = new ArrayList<AudioEntry>();

  public void setName(String name) {
    this.name = name;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public List<AudioEntry> getEntries() {
    return entries;
  }
}
