package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class ResourceValueReader implements ItemReader {

  final String name;

  ResourceValueReader(String name) {
    this.name = name;
  }

  @Override
  public Object read(XmlPullParser parser, String name,
      String namespace) {
    // Passes both the fixed name and the per-call attribute name on to
    // ThemeParser.readResourceValue.
    return ThemeParser.readResourceValue(this.name, name, namespace, parser);
  }

}
