/*
 * Builds the theme tree node for a FrameImage element.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeNode;

/**
 * A theme's FrameImage element.
 */
public class FrameImage extends ThemeNode {

    /**
     * The node's id comes from its id attribute.
     */
    public static ThemeNode create(XmlPullParser parser, ThemeNode parent) {
        return join(new FrameImage(), parser, parent);
    }
}
