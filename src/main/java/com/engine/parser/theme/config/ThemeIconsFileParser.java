/*
 * Builds a SparseArray from a themeIcons XML file, mapping each icon type to a HashMap of icon
 * items keyed by name. Each icons tag sets the current type, and each later icon tag is read
 * through the ItemReader, stamped with that type and filed under it. Icons seen before any icons
 * tag are skipped.
 */
package com.engine.parser.theme.config;

import android.util.SparseArray;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class ThemeIconsFileParser extends FileXmlParser {

  /**
   * -1 means no type is set, so icons are skipped. It is not reset between files, and an icons tag
   * whose type is -1 also causes its icons to be skipped.
   */
  private int iconType = -1;

  private String namespace;

  private ItemReader itemReader = new IconItemReader();

  public ThemeIconsFileParser() {

  }

  @Override
  public void onStartElement(XmlPullParser parser, String node) {
    if ("icons".equals(node)) {
      // start new Icons node
      if (namespace == null) {
        namespace = parser.getAttributeNamespace(0);
      }
      // The type comes from the first attribute by position, not by name. Non-numeric text throws,
      // and parseFile then returns null.
      iconType = Integer.parseInt(parser.getAttributeValue(0));
    } else if ("icon".equals(node)) {
      // the default type will be -1
      if (iconType == -1) {
        return;
      }
      ThemeItem iconItem = null;
      if (itemReader != null) {
        iconItem = (ThemeItem) itemReader.read(parser,
            "config_drawable", namespace);
      }

      if (iconItem == null) {
        return;
      }
      iconItem.type = iconType;
      HashMap typeIcons = (HashMap) ((SparseArray) result).get(iconItem.type);
      if (typeIcons == null) {
        typeIcons = new HashMap();
        ((SparseArray) result).put(iconItem.type, typeIcons);
      }
      // A repeated name within one type replaces the earlier item.
      typeIcons.put(iconItem.name, iconItem);
    }
  }

  public void setItemReader(ItemReader itemReader) {
    this.itemReader = itemReader;
  }

  @Override
  public boolean startRoot(XmlPullParser parser, String tagName) {
    if ("themeIcons".equals(tagName)) {
      result = new SparseArray();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void reset() {}
}
