/*
 * Stand-in for the GL engine's frame buffer (a renderer, not rebuilt here): its target texture, and
 * whether it is bound, cleared or released.
 */
package com.cmcm.gl.engine.framebuffer;

import com.cmcm.gl.engine.texture.GLTexture;

public class FrameBuffer {

    /**
     * What is drawn into while the frame buffer is on top of FrameBufferStack.
     */
    public static class Target {
        private final int textureId;
        final int width;
        final int height;

        Target(int textureId, int width, int height) {
            this.textureId = textureId;
            this.width = width;
            this.height = height;
        }

        public int getTextureId() {
            return textureId;
        }
    }

    private static FrameBuffer bound;

    private Target target;
    private int clears;
    private boolean released;

    public void create(int width, int height) {
        target = new Target(GLTexture.generateId(), width, height);
    }

    public void bind() {
        bound = this;
    }

    public void clear() {
        clears++;
    }

    public Target getTarget() {
        return target;
    }

    public void release() {
        released = true;
        if (bound == this) {
            bound = null;
        }
    }
}
