/*
 * Wraps a plane node of the given width and height so a texture is drawn on a flat rectangle.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.engine.parser.core.ThemeContext;

/**
 * A textured rectangle of a size.
 */
public class ImageElement extends TexturedWidget {

    public ImageElement(ThemeContext context, float width, float height) {
        super(context, new PlaneNode(width, height));
    }
}
