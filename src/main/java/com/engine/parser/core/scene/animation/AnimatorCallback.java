package com.engine.parser.core.scene.animation;

/**
 * Takes the events a scene object passes on to its animators.
 */
public interface AnimatorCallback {

    void onNotify(int event);
}
