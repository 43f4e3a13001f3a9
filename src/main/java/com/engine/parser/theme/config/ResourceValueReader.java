package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class ResourceValueReader implements ItemReader {

  final String resPkg;

  ResourceValueReader(String resPkg) {
    this.resPkg = resPkg;
  }

  @Override
  public Object read(XmlPullParser parser, String attrName,
      String namespace) {
    // Passes both the fixed package name and the per-call attribute name on to
    // ThemeParser.readResourceValue.
    return ThemeParser.readResourceValue(resPkg, attrName, namespace, parser);
  }

}
