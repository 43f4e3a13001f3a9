/*
 * Stand-in for the GL engine's texture (a renderer, not rebuilt here): its GL id, 0 while nothing
 * is uploaded, and the size of what was uploaded.
 */
package com.cmcm.gl.engine.texture;

public class GLTexture {
    private static int lastId;

    private int id;
    private final boolean managed;
    int width;
    int height;

    public GLTexture(int id) {
        this(id, false);
    }

    /**
     * @param managed whether the texture's owner, not the engine, frees it
     */
    public GLTexture(int id, boolean managed) {
        this.id = id;
        this.managed = managed;
    }

    /**
     * A new GL texture name.
     */
    public static int generateId() {
        return ++lastId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isValid() {
        return id != 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
