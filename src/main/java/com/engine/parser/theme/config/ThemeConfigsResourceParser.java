/*
 * Fills a HashMap from a themeConfigs XML resource, reading each element's styled attributes at
 * the indices that ThemeParser.attrIndex finds in attrIds. A model element sets modelName and, for
 * known names, stores one value under that name: a resource id for the drawable models, a Float
 * for clean_scale and the folder sizes, a Boolean for crop padding and single background, and an
 * Integer for the overlay color. Every other element is read as a config item, but it is filed
 * only while the current model is weather (by name in a map) or iconbg_list (in order in a list).
 */
package com.engine.parser.theme.config;

import android.content.res.TypedArray;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ThemeConfigsResourceParser extends ResourceXmlParser {

  /**
   * Set by each model element and read by the elements that follow it. Unknown model names still
   * set it, and it carries over between parse calls.
   */
  String modelName;

  /**
   * Used with ThemeParser.attrIndex and parseConfigAttrs to locate each attribute in the
   * TypedArray.
   */
  final HashMap attrIds;

  ThemeConfigsResourceParser(HashMap ids) {
    attrIds = ids;
  }

  @Override
  public void reset() {

  }

  @Override
  public void readAttributes(TypedArray a, String node) {
    if ("model".equals(node)) {
      modelName = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_name"));
      if (ThemeComponentNames.WALLPAPER.equals(modelName)) {
        // parse "wallpaper" of this model
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        // getResourceId gives -1 when the attribute is missing, so only positive ids are stored. A
        // later model with the same name overwrites the earlier id.
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.WALLPAPER, id);
        }
      } else if (ThemeComponentNames.ICONBG.equals(modelName)) {
        // parse "iconbg" of this model
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.ICONBG, id);
        }
      } else if (ThemeComponentNames.ICONMASK.equals(modelName)) {
        // parse "iconmask" of this model
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.ICONMASK, id);
        }
      } else if (ThemeComponentNames.ICONHIGHLIGHT.equals(modelName)) {
        // parse "iconhighlight" of this model
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.ICONHIGHLIGHT, id);
        }
      } else if (ThemeComponentNames.FOLDER.equals(modelName)) {
        // parse "folder" of this model
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.FOLDER, id);
        }
      } else if (ThemeComponentNames.CLEAN_BG.equals(modelName)) {
        // parse "clean_bg" of this model
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.CLEAN_BG, id);
        }
      } else if (ThemeComponentNames.CLEAN_SCALE.equals(modelName)) {
        // parse "clean_scale" of this model
        String text = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
        // Unparsable or missing text leaves the weight at 1, and 1 is stored. Zero and negative
        // values are never stored.
        float weight = 1;
        try {
          // Float.valueOf trims spaces and accepts a trailing f or d, so " 1.5f " stores 1.5.
          weight = Float.valueOf(text);
        } catch (NumberFormatException | NullPointerException e1) {
          // ignored
        }
        if (weight > 0) {
          ((HashMap) result).put(ThemeComponentNames.CLEAN_SCALE, weight);
        }
      } else if (ThemeComponentNames.CHANGEWP_ARROW.equals(modelName)) {
        // parse "changewp_arrow"
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.CHANGEWP_ARROW, id);
        }
      } else if (ThemeComponentNames.CHANGEWP_BG.equals(modelName)) {
        // Uses the same positive-id rule as the other drawable models.
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.CHANGEWP_BG, id);
        }
      } else if (ThemeComponentNames.CHANGEWP_COLOR.equals(modelName)) {
        // Read as a drawable resource id like the others, not as a color value.
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.CHANGEWP_COLOR, id);
        }
      } else if (ThemeComponentNames.FOLDER_MIDDLE.equals(modelName)) {
        // If the value is missing or fails to parse, nothing is stored for this key.
        try {
          // Unlike clean_scale there is no range check, so "-4" stores -4.0.
          String valueStr = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
          ((HashMap) result).put(ThemeComponentNames.FOLDER_MIDDLE,
              Float.valueOf(valueStr));
        } catch (NumberFormatException | NullPointerException e) {}
      } else if (ThemeComponentNames.FOLDER_PADDING.equals(modelName)) {
        try {
          // Parsed the same way as folder_middle.
          String valueStr = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
          ((HashMap) result).put(ThemeComponentNames.FOLDER_PADDING,
              Float.valueOf(valueStr));
        } catch (NumberFormatException | NullPointerException e) {}
      } else if (ThemeComponentNames.FOLDER_SECONDTOP.equals(modelName)) {
        try {
          // Parsed the same way as folder_middle.
          String valueStr = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
          ((HashMap) result).put(ThemeComponentNames.FOLDER_SECONDTOP,
              Float.valueOf(valueStr));
        } catch (NumberFormatException | NullPointerException e) {}
      } else if (ThemeComponentNames.FOLDER_OFFSETY.equals(modelName)) {
        try {
          // Parsed the same way as folder_middle.
          String valueStr = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
          ((HashMap) result).put(ThemeComponentNames.FOLDER_OFFSETY,
              Float.valueOf(valueStr));
        } catch (NumberFormatException | NullPointerException e) {}
      } else if (ThemeComponentNames.ICON_CROP_PADDING.equals(modelName)) {
        // Boolean.valueOf is true only for "true" in any letter case. Missing text or any other
        // text stores false, so this key is always set.
        String valueStr = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
        ((HashMap) result).put(ThemeComponentNames.ICON_CROP_PADDING,
            Boolean.valueOf(valueStr));
      } else if (ThemeComponentNames.SINGLE_BG.equals(modelName)) {
        // Same as icon_crop_padding: a Boolean is always stored, and it is false unless the text
        // is "true".
        String valueStr = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
        ((HashMap) result).put(ThemeComponentNames.SINGLE_BG,
            Boolean.valueOf(valueStr));
      } else if (ThemeComponentNames.FOLDER_BG.equals(modelName)) {
        // Uses the same positive-id rule as the other drawable models.
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.FOLDER_BG, id);
        }
      } else if (ThemeComponentNames.OVERLAY_COLOR_NEW.equals(modelName)) {
        String valueStr = a.getString(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_value"));
        // Empty or null text stores nothing. Other text is parsed as a base-10 int, so "255"
        // stores 255, and text in another form, such as "#80ff0000", stores nothing.
        if (!TextUtils.isEmpty(valueStr)) {
          try {
            ((HashMap) result).put(ThemeComponentNames.OVERLAY_COLOR_NEW,
                Integer.parseInt(valueStr));
          } catch (NumberFormatException e) {}
        }
      } else if (ThemeComponentNames.TEXTURE_CHARTLET_NEW.equals(modelName)) {
        // Uses the same positive-id rule as the other drawable models.
        int id = a.getResourceId(ThemeParser.attrIndex(attrIds, "ThemeConfigs_config_drawable"), -1);
        if (id > 0) {
          ((HashMap) result).put(ThemeComponentNames.TEXTURE_CHARTLET_NEW, id);
        }
      }
    } else {
      // The item is read before the model check, so elements under any other model are read and
      // then dropped.
      ThemeItem item = ThemeParser.parseConfigAttrs(attrIds, a);

      if (ThemeComponentNames.WEATHER.equals(modelName) && "icon".equals(node)) {
        // item inside weather model, using the item name as key
        if (item == null) {
          return;
        }
        // The map is keyed by the weather constant, so icons from every weather model share it,
        // and a later name replaces an earlier one.
        HashMap weatherItems = (HashMap) ((HashMap) result).get(
            ThemeComponentNames.WEATHER);
        if (weatherItems == null) {
          weatherItems = new HashMap();
          ((HashMap) result).put(ThemeComponentNames.WEATHER, weatherItems);
        }
        weatherItems.put(item.name, item);
      } else if (ThemeComponentNames.ICONBG_LIST.equals(modelName) && "icon".equals(node)) {
        // Icons are appended in document order with no null check, unlike the weather branch.
        List list = (List) ((HashMap) result)
            .get(ThemeComponentNames.ICONBG_LIST);
        if (list == null) {
          list = new ArrayList();
          ((HashMap) result).put(ThemeComponentNames.ICONBG_LIST, list);
        }
        list.add(item);
      }
    }
  }

  @Override
  public boolean startRoot(String rootElement) {

    if ("themeConfigs".equals(rootElement)) {
      // Each accepted root gets a fresh map, while modelName carries over from any earlier parse
      // on this instance.
      result = new HashMap();
      return true;
    } else {
      return false;
    }
  }
}
