package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.engine.parser.core.ThemeContext;

/**
 * A band of light of a width, textured with the named image.
 */
public class LightTailElement extends TexturedWidget {

    public LightTailElement(ThemeContext context, float width, String texture) {
        super(context, new PlaneNode(width, width));
        setTextureName(texture);
    }
}
