/*
 * Builds the theme tree node for an ImageSwitch element.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeNode;

/**
 * A theme's ImageSwitch element.
 */
public class ImageSwitch extends ThemeNode {

    /**
     * The parser must be on the start tag.
     */
    public static ThemeNode create(XmlPullParser parser, ThemeNode parent) {
        return join(new ImageSwitch(), parser, parent);
    }
}
