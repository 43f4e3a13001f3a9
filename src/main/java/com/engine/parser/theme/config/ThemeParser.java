package com.engine.parser.theme.config;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Helpers of the theme config parsers, and the door to the two resource parsers. A theme file's
 * tags carry config_name, config_drawable, config_audio and config_value; a theme package declares
 * the same attributes in its styleables "ThemeConfigs" (themeConfigs) and "Icons" (themeIcons, with
 * icon_type). attrIds holds that package's R.styleable fields by name: the int[] of each styleable
 * under its name, and each attribute's Integer index under names such as
 * "ThemeConfigs_config_name".
 */
public class ThemeParser {

  /**
   * Reads a themeConfigs XML resource of package resPkg, given the context of that package.
   */
  public static HashMap parseThemeConfigs(Context context, String resPkg, String xmlName,
      HashMap attrIds) {
    return (HashMap) new ThemeConfigsResourceParser(attrIds).parse(context, resPkg, xmlName,
        attrIds);
  }

  /**
   * Reads a themeIcons XML resource of package resPkg, given the context of that package.
   */
  public static SparseArray parseThemeIcons(Context context, String resPkg, String xmlName,
      HashMap attrIds) {
    return (SparseArray) new ThemeIconsResourceParser(attrIds).parse(context, resPkg, xmlName,
        attrIds);
  }

  /**
   * Moves the parser to the root element and returns its name, or null if there is none.
   */
  static String readRootTag(XmlPullParser parser) throws XmlPullParserException, IOException {
    int event = parser.getEventType();
    while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
      event = parser.next();
    }
    return event == XmlPullParser.START_TAG ? parser.getName() : null;
  }

  static int getXmlResId(Resources res, String resPkg, String xmlName) {
    return res.getIdentifier(xmlName, "xml", resPkg);
  }

  /**
   * The styleable that holds the attributes of a root's elements.
   */
  static String styleableName(String rootTag) {
    if ("themeConfigs".equals(rootTag)) {
      return "ThemeConfigs";
    } else if ("themeIcons".equals(rootTag)) {
      return "Icons";
    }
    return null;
  }

  static int[] styleableAttrs(HashMap attrIds, String styleable) {
    return (int[]) attrIds.get(styleable);
  }

  static int attrIndex(HashMap attrIds, String name) {
    return (Integer) attrIds.get(name);
  }

  /**
   * A config tag of a file: its file attribute is config_audio where it has one, else
   * config_drawable.
   */
  static ThemeItem parseConfigTag(String namespace, XmlPullParser parser) {
    String attrName = parser.getAttributeValue(namespace, "config_audio") != null
        ? "config_audio" : "config_drawable";
    return parseNamedTag(attrName, namespace, parser);
  }

  static ThemeItem parseIconTag(String namespace, XmlPullParser parser) {
    return parseNamedTag("config_drawable", namespace, parser);
  }

  /**
   * A SourceItem whose source is the text of the attribute attrName.
   */
  static ThemeItem parseNamedTag(String attrName, String namespace, XmlPullParser parser) {
    SourceItem item = new SourceItem();
    item.name = parser.getAttributeValue(namespace, "config_name");
    if (attrName != null) {
      item.source = parser.getAttributeValue(namespace, attrName);
    }
    item.data = parser.getAttributeValue(namespace, "config_value");
    return item;
  }

  /**
   * A ResourceItem of package resPkg whose id is the reference in the attribute attrName (0 if it
   * holds none).
   */
  static ThemeItem readResourceValue(String resPkg, String attrName, String namespace,
      XmlPullParser parser) {
    ResourceItem item = new ResourceItem();
    item.name = parser.getAttributeValue(namespace, "config_name");
    item.source = resPkg;
    if (attrName != null) {
      item.data = Xml.asAttributeSet(parser).getAttributeResourceValue(namespace, attrName, 0);
    }
    return item;
  }

  static ThemeItem parseConfigAttrs(HashMap attrIds, TypedArray a) {
    return readAttrs(a, attrIndex(attrIds, "ThemeConfigs_config_name"),
        attrIndex(attrIds, "ThemeConfigs_config_drawable"));
  }

  static ThemeItem parseIconAttrs(HashMap attrIds, TypedArray a) {
    return readAttrs(a, attrIndex(attrIds, "Icons_config_name"),
        attrIndex(attrIds, "Icons_config_drawable"));
  }

  private static ThemeItem readAttrs(TypedArray a, int nameIndex, int drawableIndex) {
    ResourceItem item = new ResourceItem();
    item.name = a.getString(nameIndex);
    item.data = a.getResourceId(drawableIndex, 0);
    return item;
  }
}
