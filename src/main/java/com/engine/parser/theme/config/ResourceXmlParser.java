/*
 * Walks a compiled XML resource and passes each start tag under the root to a subclass as a
 * TypedArray of styled attributes. ThemeParser finds the resource id by package and name, reads
 * the root tag and maps it to a styleable whose attribute ids come from attrIds. startRoot must
 * create result and accept the root, and the styleable must exist, or null is returned. If no
 * attribute ids are found, the walk is skipped and the fresh result comes back. Any exception
 * gives null.
 */
package com.engine.parser.theme.config;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResourceXmlParser {

  public Object result;

  public abstract void reset();

  public Object parse(Context context, String resPkg, String xmlName,
      HashMap attrIds) {
    XmlResourceParser parser = null;
    try {
      Resources res = context.getResources();
      parser = res.getXml(ThemeParser.getXmlResId(res,
          resPkg, xmlName));
      AttributeSet attrs = Xml.asAttributeSet(parser);
      String tagName = ThemeParser.readRootTag(parser);
      int startDepth = parser.getDepth();
      String styleable = ThemeParser.styleableName(tagName);
      if (startRoot(tagName) && styleable != null) {
        int[] attrsId = ThemeParser.styleableAttrs(attrIds, styleable);
        if (attrsId != null) {
          while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_TAG
                && parser.getDepth() <= startDepth)
              break;
            else if (event == XmlPullParser.END_DOCUMENT)
              break;
            else if (event == XmlPullParser.START_TAG) {
              // Each element gets its own TypedArray, recycled right after readAttributes, so a
              // subclass must not keep it.
              TypedArray a = context.obtainStyledAttributes(attrs, attrsId);
              readAttributes(a, parser.getName());
              a.recycle();
            }
          }
        }
      } else {
        return null;
      }
    } catch (Exception e) {
      // A resource that cannot be read or walked yields null, not what was collected of it.
      return null;
    } finally {
      if (parser != null) {
        parser.close();
      }
    }
    return result;
  }

  // checks the root tag and prepares the result; false skips the document
  public abstract boolean startRoot(String rootElement);

  public abstract void readAttributes(TypedArray a, String node);
}
