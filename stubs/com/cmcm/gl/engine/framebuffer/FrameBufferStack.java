/*
 * Stand-in for the GL engine's stack of draw targets (a renderer, not rebuilt here): the top one,
 * if any, is what nodes draw into; none means the screen.
 */
package com.cmcm.gl.engine.framebuffer;

import java.util.ArrayList;

public class FrameBufferStack {
    private static final ArrayList<FrameBuffer.Target> stack = new ArrayList<FrameBuffer.Target>();

    public static void push(FrameBuffer.Target target) {
        stack.add(target);
    }

    public static FrameBuffer.Target pop() {
        return stack.remove(stack.size() - 1);
    }

    /**
     * The target drawn into now, or null for the screen.
     */
    public static FrameBuffer.Target current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }
}
