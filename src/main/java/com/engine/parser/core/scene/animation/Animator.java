package com.engine.parser.core.scene.animation;

import com.engine.parser.scene.SceneObject;

/**
 * Changes a scene object over its draws: attached when added to the object, updated once each draw
 * pass, stopped when removed.
 */
public interface Animator {

    void attach(SceneObject object);

    void update();

    void stop();
}
