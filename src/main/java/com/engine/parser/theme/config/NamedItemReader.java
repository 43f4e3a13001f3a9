package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class NamedItemReader implements ItemReader {

  final String attrName;

  NamedItemReader(String attrName) {
    this.attrName = attrName;
  }

  public ThemeItem readItem(XmlPullParser parser, String name,
      String namespace) {
    // Uses the attribute name fixed at construction; the per-call name is ignored.
    return ThemeParser.parseNamedTag(this.attrName, namespace, parser);
  }

  @Override
  public Object read(XmlPullParser parser, String name, String namespace) {
    return readItem(parser, name, namespace);
  }
}
