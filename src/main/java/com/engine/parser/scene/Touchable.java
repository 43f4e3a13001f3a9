package com.engine.parser.scene;

/**
 * An element registered with its group to act before the group draws its children, such as a
 * water ripple that has them drawn into its texture.
 */
public interface Touchable {

    void onBeforeDraw2();
}
