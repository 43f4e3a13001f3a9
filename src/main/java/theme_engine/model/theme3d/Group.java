/*
 * Builds the theme tree node for a Group element.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeNode;

/**
 * A theme's Group element.
 */
public class Group extends ThemeNode {

    /**
     * Adds the node to a non-null parent's children.
     */
    public static ThemeNode create(XmlPullParser parser, ThemeNode parent) {
        return join(new Group(), parser, parent);
    }
}
