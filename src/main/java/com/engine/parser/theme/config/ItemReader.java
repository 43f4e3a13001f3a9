/*
 * Reads one item from the parser's current element for an attribute name and namespace.
 */
package com.engine.parser.theme.config;

import org.xmlpull.v1.XmlPullParser;

interface ItemReader {

  public Object read(XmlPullParser parser, String attrName,
      String namespace);
}
