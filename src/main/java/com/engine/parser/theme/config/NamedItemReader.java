package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class NamedItemReader implements ItemReader {

  final String name;

  NamedItemReader(String name) {
    this.name = name;
  }

  public ThemeItem readItem(XmlPullParser parser, String name,
      String namespace) {
    // Uses the name fixed at construction, because the name parameter shadows the field. The
    // per-call name is ignored.
    return ThemeParser.parseNamedTag(this.name, namespace, parser);
  }

  @Override
  public Object read(XmlPullParser parser, String name, String namespace) {
    return readItem(parser, name, namespace);
  }
}
