/*
 * Adapts ThemeParser.parseIconTag to ItemReader, so read and readItem both return that call's
 * ThemeItem and ignore the name argument.
 */
package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

final class IconItemReader implements ItemReader {

  public ThemeItem readItem(XmlPullParser parser, String name,
      String namespace) {

    return ThemeParser.parseIconTag(namespace, parser);
  }

  @Override
  public Object read(XmlPullParser parser, String name, String namespace) {
    return readItem(parser, name, namespace);
  }
}
