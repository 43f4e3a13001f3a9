package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.objects.Object3D;
import com.engine.parser.core.ThemeContext;

/**
 * A 3D model of the theme's OBJ file; its mesh is the renderer's.
 */
public class ObjModelElement extends TexturedWidget {
    protected final String modelFile;

    public ObjModelElement(ThemeContext context, String modelFile) {
        super(context, new Object3D());
        this.modelFile = modelFile;
    }
}
