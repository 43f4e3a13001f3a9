/*
 * Stand-in for the GL engine's point and line primitive (a renderer, not rebuilt here): keeps the
 * vertices it is given to draw, its radius and its scale; it draws nothing.
 */
package com.cmcm.gl.engine.c3dengine.primitives;

import com.cmcm.gl.engine.c3dengine.objects.Object3D;

public class Shape extends Object3D {
    protected float radius;
    protected float[] vertices = new float[0];
    protected int vertexCount;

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

    public float[] getVertices() {
        return vertices;
    }

    public int getVertexCount() {
        return vertexCount;
    }
}
