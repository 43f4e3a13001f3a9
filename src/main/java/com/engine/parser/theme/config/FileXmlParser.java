/*
 * Walks an XML file with a pull parser and passes each start tag under the root to a subclass.
 * ThemeParser.readRootTag positions the parser on the root, and startRoot must then create result
 * and return true, or the method returns null. onStartElement is called for every nested start
 * tag, and result is returned at the end. A missing file or any exception gives null.
 */
package com.engine.parser.theme.config;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;

public abstract class FileXmlParser {

  public Object result;

  public abstract void reset();

  public Object parseFile(String path) {
    FileInputStream in = null;
    try {
      File f = new File(path);
      if (!f.exists()) {
        return null;
      }
      XmlPullParser parser = Xml.newPullParser();
      in = new FileInputStream(f);
      parser.setInput(in, "UTF-8");
      String tagName = ThemeParser.readRootTag(parser);
      int startDepth = parser.getDepth();
      if (startRoot(parser, tagName)) {
        while (true) {
          int event = parser.next();
          // An end tag at or above the root's depth means the root has closed, so anything after
          // it is never read.
          if (event == XmlPullParser.END_TAG && parser.getDepth() <= startDepth)
            break;
          else if (event == XmlPullParser.END_DOCUMENT)
            break;
          else if (event == XmlPullParser.START_TAG) {
            onStartElement(parser, parser.getName());
          }
        }
      } else {
        return null;
      }
    } catch (Exception e) {
      // A file that cannot be read or parsed yields null, not what was read of it.
      return null;
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {}
      }
    }
    return result;
  }

  public abstract boolean startRoot(XmlPullParser parser, String rootElement);

  public abstract void onStartElement(XmlPullParser parser, String node);
}
