/*
 * Stand-in for the GL engine's plane (a renderer, not rebuilt here): a rectangle of a size, split
 * into segments; it keeps them and draws nothing.
 */
package com.cmcm.gl.engine.c3dengine.node;

public class PlaneNode extends SceneNode {
    private int segmentsW = 1;
    private int segmentsH = 1;

    public PlaneNode(float width, float height) {
        setSize(width, height);
    }

    public PlaneNode(float size, int segmentsW, int segmentsH) {
        setSize(size, size);
        this.segmentsW = segmentsW;
        this.segmentsH = segmentsH;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }
}
