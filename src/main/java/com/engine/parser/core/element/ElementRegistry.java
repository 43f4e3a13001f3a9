package com.engine.parser.core.element;

import com.engine.parser.scene.SceneObject;

import java.util.ArrayList;

/**
 * Every element built for a theme's scene, in the order the factory built them; the host keeps it
 * to find, load and release them.
 */
public class ElementRegistry extends ArrayList<SceneObject> {

    public void register(SceneObject element) {
        add(element);
    }
}
