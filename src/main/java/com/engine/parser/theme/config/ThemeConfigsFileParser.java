/*
 * Builds a HashMap from a themeConfigs XML file. Each model tag's item is read through the
 * ItemReader and filed by its name, and every other tag is filed under the model seen last.
 * Because end tags are not reported, modelName is the shared state that ties children to their
 * model. Simple models map to their ThemeItem, grouped models map to a HashMap of child items
 * keyed by name, iconbg_list maps to a List, and the two sound models map to a SoundModel with
 * audio entries.
 */
package com.engine.parser.theme.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ThemeConfigsFileParser extends FileXmlParser {

  /**
   * Set from the first attribute of the first model tag, then reused for every later read,
   * including later files parsed by this instance.
   */
  private String namespace;

  /**
   * Name from the most recent model item. It decides where each following tag is filed and is not
   * cleared between files. A model whose item reads as null leaves the earlier name in place.
   */
  private String modelName;

  /**
   * Replaceable through setItemReader. Each value it returns is cast to ThemeItem.
   */
  private ItemReader itemReader = new ConfigItemReader();

  public ThemeConfigsFileParser() {}

  @Override
  public void onStartElement(XmlPullParser parser, String node) {
    if ("model".equals(node)) {
      if (namespace == null) {
        namespace = parser.getAttributeNamespace(0);
      }
      ThemeItem config = null;
      if (itemReader != null) {
        config = (ThemeItem) itemReader.read(parser,
            "config_drawable", namespace);
      }
      if (config != null) {
        modelName = config.name;
        // models holding child items are stored while reading their children
        if (modelName != null
            && !ThemeComponentNames.WEATHER.equals(modelName)
            && !ThemeComponentNames.MENU.equals(modelName)
            && !ThemeComponentNames.PAGEINDICATOR.equals(modelName)
            && !ThemeComponentNames.ALERT_WIDGET_WEATHER.equals(modelName)
            && !ThemeComponentNames.SHORTCUTBAR.equals(modelName)
            && !ThemeComponentNames.SEARCH.equals(modelName)
            && !modelName.startsWith(ThemeComponentNames.WIDGETSKIN)
            && !ThemeComponentNames.ICONBG_LIST.equals(modelName)
            && !ThemeComponentNames.SOUNDS.equals(modelName)
            && !ThemeComponentNames.SOUNDS_3D.equals(modelName)
            && !ThemeComponentNames.MODEL_3D.equals(modelName)
            && !ThemeComponentNames.LIVE_IMAGES.equals(modelName)) {
          ((HashMap) result).put(modelName, config);
        }
        // The SoundModel is created only when none is stored, so a repeated sounds model keeps the
        // earlier entries. It is seeded with the model item's source.
        if (modelName != null
            && (ThemeComponentNames.SOUNDS.equals(modelName)
                || ThemeComponentNames.SOUNDS_3D.equals(modelName))
            && (SoundModel) ((HashMap) result).get(modelName) == null) {
          SoundModel model = new SoundModel();
          model.setName(modelName);
          if (config instanceof SourceItem) {
            model.setSource(((SourceItem) config).source);
          }
          ((HashMap) result).put(modelName, model);
        }
      }
    } else if ((ThemeComponentNames.WEATHER.equals(modelName)
        || ThemeComponentNames.MENU.equals(modelName)
        || ThemeComponentNames.PAGEINDICATOR.equals(modelName)
        || ThemeComponentNames.SHORTCUTBAR.equals(modelName)
        || ThemeComponentNames.ALERT_WIDGET_WEATHER.equals(modelName)
        || ThemeComponentNames.SEARCH.equals(modelName)
        || ((modelName != null) && (modelName.startsWith(ThemeComponentNames.WIDGETSKIN)))
        || ThemeComponentNames.LIVE_IMAGES.equals(modelName))
        && ("icon".equals(node) || "skinattr".equals(node))) {
      ThemeItem config = null;
      if (itemReader != null) {
        if ("icon".equals(node)) {
          config = (ThemeItem) itemReader.read(parser,
              "config_drawable", namespace);
        } else {
          // Skin attribute tags are read with a null attribute name, and icons with
          // config_drawable.
          config = (ThemeItem) itemReader.read(parser,
              null, namespace);
        }
      }

      // separate the widget skin from other models
      HashMap modelItems = (HashMap) ((HashMap) result)
          .get(modelName);
      // These model names are skipped when model items are stored, so the value found is either
      // null or a map made here by the first child.
      if (modelItems == null) {
        modelItems = new HashMap();
        ((HashMap) result).put(modelName, modelItems);
      }
      modelItems.put(config.name, config);
    } else if (ThemeComponentNames.ICONBG_LIST.equals(modelName) && "icon".equals(node)) {
      ThemeItem config = null;
      if (itemReader != null) {
        config = (ThemeItem) itemReader.read(parser,
            "config_drawable", namespace);
      }

      // Icons are appended in document order, duplicates included.
      List list = (List) ((HashMap) result)
          .get(ThemeComponentNames.ICONBG_LIST);
      if (list == null) {
        list = new ArrayList();
        ((HashMap) result).put(ThemeComponentNames.ICONBG_LIST, list);
      }
      list.add(config);
    } else if ((ThemeComponentNames.SOUNDS.equals(modelName)
        || ThemeComponentNames.SOUNDS_3D.equals(modelName))
        && "audio".equals(node)) {
      ThemeItem config = null;
      if (itemReader != null) {
        config = (ThemeItem) itemReader.read(parser,
            "config_audio", namespace);
      }

      SoundModel model = (SoundModel) ((HashMap) result)
          .get(modelName);
      // If no SoundModel is stored yet, one is created here and seeded from this audio item's
      // source.
      if (model == null) {
        model = new SoundModel();
        model.setName(modelName);
        if (config instanceof SourceItem) {
          model.setSource(((SourceItem) config).source);
        }
        ((HashMap) result).put(modelName, model);
      }

      // Each audio item becomes an AudioEntry built from its name, source and data. SourceItem is
      // checked before ResourceItem, and items of neither type add no entry.
      if (config instanceof SourceItem) {
        AudioEntry audio = new AudioEntry(
            config.name, ((SourceItem) config).source, ((SourceItem) config)
                .getData());
        model.getEntries().add(audio);
      } else if (config instanceof ResourceItem) {
        AudioEntry audio = new AudioEntry(config.name, ((ResourceItem) config).source,
            ((ResourceItem) config).getData());
        model.getEntries().add(audio);
      }
    } else if (ThemeComponentNames.MODEL_3D.equals(modelName)) {
      ThemeItem config = null;
      if (itemReader != null) {
        config = (ThemeItem) itemReader.read(parser,
            "config_drawable", namespace);
      }

      HashMap model = (HashMap) ((HashMap) result).get(modelName);
      if (model == null) {
        model = new HashMap();
        ((HashMap) result).put(ThemeComponentNames.MODEL_3D,
            model);
      }
      model.put(config.name, config);
    } else {
      // For example, folder is stored as a ThemeItem, so an icon under it goes through this branch
      // and turns the folder entry into a map holding that icon.
      ThemeItem config = null;
      if (itemReader != null) {
        config = (ThemeItem) itemReader.read(parser,
            "config_drawable", namespace);
      }

      // A value here that is not a HashMap, such as the ThemeItem stored for a simple model, is
      // replaced by a new map. The SoundModel or list of sounds and iconbg_list is kept, and
      // their other children are not filed.
      Object obj = ((HashMap) result).get(modelName);
      HashMap model;
      if (obj instanceof HashMap) {
        model = (HashMap) obj;
      } else if (obj instanceof SoundModel || obj instanceof List) {
        return;
      } else {
        model = new HashMap();
        ((HashMap) result).put(modelName, model);
      }

      model.put(config.name, config);
    }
  }

  /**
   * Takes effect from the next tag read, even in the middle of a file.
   */
  public void setItemReader(ItemReader itemReader) {
    this.itemReader = itemReader;
  }

  /**
   * Returns null when the file is missing, cannot be parsed or its root is not "themeConfigs".
   */
  public HashMap parseConfigs(String path) {
    // Calls the base walk directly, because this class's parseFile override delegates back here.
    return (HashMap) super.parseFile(path);
  }

  @Override
  public boolean startRoot(XmlPullParser parser, String tagName) {
    // Each accepted file gets a fresh map, but namespace and modelName carry over.
    if ("themeConfigs".equals(tagName)) {
      result = new HashMap();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public void reset() {}

  @Override
  public Object parseFile(String path) {
    // Overridden so that both entry points return the same map.
    return parseConfigs(path);
  }
}
