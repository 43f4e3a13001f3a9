/*
 * Builds the same type-to-icons SparseArray as the file parser, but from a compiled resource,
 * reading the type and the icon items through styled attributes located by attrIds. An icons
 * element without an Icons_icon_type attribute sets the type to -1, so its icons are skipped until
 * the next icons element.
 */
package com.engine.parser.theme.config;

import android.content.res.TypedArray;
import android.util.SparseArray;

import java.util.HashMap;

final class ThemeIconsResourceParser extends ResourceXmlParser {

  private int iconType = -1;

  final HashMap attrIds;

  ThemeIconsResourceParser(HashMap ids) {

    attrIds = ids;
  }

  @Override
  public void reset() {}

  @Override
  public void readAttributes(TypedArray a, String node) {

    if ("icons".equals(node)) {
      // the type of icons changed
      iconType = a.getInt(ThemeParser.attrIndex(attrIds, "Icons_icon_type"), -1);
    } else if ("icon".equals(node)) {
      // the default type will be -1
      if (iconType == -1) {
        return;
      }

      ThemeItem iconItem = ThemeParser.parseIconAttrs(attrIds, a);

      if (iconItem == null) {
        return;
      }
      iconItem.type = iconType;
      HashMap typeIcons = (HashMap) ((SparseArray) result).get(iconItem.type);
      if (typeIcons == null) {
        typeIcons = new HashMap();
        ((SparseArray) result).put(iconItem.type, typeIcons);
      }
      // A repeated name within one type overwrites the earlier item.
      typeIcons.put(iconItem.name, iconItem);
    }
  }

  @Override
  public boolean startRoot(String rootElement) {

    if ("themeIcons".equals(rootElement)) {
      result = new SparseArray();
      return true;
    } else {
      return false;
    }
  }
}
