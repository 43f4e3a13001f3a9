package com.engine.parser.scene;

import com.engine.parser.core.ThemeContext;

/**
 * A 3D model of the theme's COLLADA file, with the mode its animation plays in.
 */
public class DaeModelElement extends ObjModelElement {
    protected final String animationMode;

    public DaeModelElement(ThemeContext context, String modelFile, String animationMode) {
        super(context, modelFile);
        this.animationMode = animationMode;
    }
}
