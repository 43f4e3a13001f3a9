/*
 * Stand-in for the GL engine's point and line primitive (a renderer, not rebuilt here): keeps the
 * vertices it is given to draw, how each looks, its radius and its scale; it draws nothing.
 */
package com.cmcm.gl.engine.c3dengine.primitives;

import com.cmcm.gl.engine.c3dengine.objects.Object3D;

public class Shape extends Object3D {
    protected float radius;
    protected float[] vertices = new float[0];
    protected int vertexCount;
    protected float pointSize = 1;
    protected float[] sizes;
    protected float[] colors;
    protected float[] rotations;

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public void setScale(float scale) {
        scale().setAll(scale, scale, scale);
    }

    /**
     * The count first x, y, z triples of xyz are what the shape draws from now on.
     */
    public void setVertices(float[] xyz, int count) {
        vertices = xyz;
        vertexCount = count;
    }

    /**
     * How wide each point, or each line between two points, is drawn.
     */
    public void setPointSize(float size) {
        pointSize = size;
    }

    public float getPointSize() {
        return pointSize;
    }

    /**
     * Each vertex's own look from now on: its width and height, its colour as r, g, b, a (0 to 1)
     * and its turn about x, y and z, in degrees.
     */
    public void setVertexLooks(float[] sizes, float[] colors, float[] rotations) {
        this.sizes = sizes;
        this.colors = colors;
        this.rotations = rotations;
    }

    public float[] getSizes() {
        return sizes;
    }

    public float[] getColors() {
        return colors;
    }

    public float[] getRotations() {
        return rotations;
    }

    public float[] getVertices() {
        return vertices;
    }

    public int getVertexCount() {
        return vertexCount;
    }
}
