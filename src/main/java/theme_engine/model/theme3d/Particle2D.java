/*
 * Builds the theme tree node for a Particle2D element.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeNode;

/**
 * A theme's Particle2D element.
 */
public class Particle2D extends ThemeNode {

    /**
     * A null parent leaves the node unattached.
     */
    public static ThemeNode create(XmlPullParser parser, ThemeNode parent) {
        return join(new Particle2D(), parser, parent);
    }
}
