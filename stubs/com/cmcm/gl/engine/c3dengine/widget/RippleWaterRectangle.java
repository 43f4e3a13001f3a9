/*
 * Stand-in for the GL engine's water rectangle (a renderer, not rebuilt here): keeps the drops
 * touched into it, each as high as the displacement was then; each draw runs tick steps, in which
 * every drop loses the damping share of its height, and a drop lower than 1/100 is gone.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.cmcm.gl.engine.texture.GLTexture;

import java.util.ArrayList;

public class RippleWaterRectangle extends PlaneNode {

    /**
     * A drop: where it fell and how high it is now.
     */
    public static class Drop {
        public final float x;
        public final float y;
        public float height;

        Drop(float x, float y, float height) {
            this.x = x;
            this.y = y;
            this.height = height;
        }
    }

    private final ArrayList<Drop> drops = new ArrayList<Drop>();
    private float displacement = 1;
    private float damping = 0.04f;
    private float tick = 1;

    public RippleWaterRectangle() {
        super(0, 0);
    }

    public void setTexture(GLTexture texture) {
        texture(texture);
    }

    public void setDisplacement(float displacement) {
        this.displacement = displacement;
    }

    public void setDamping(float damping) {
        this.damping = damping;
    }

    public void setTick(float tick) {
        this.tick = tick;
    }

    public void touch(float x, float y) {
        drops.add(new Drop(x, y, displacement));
    }

    public ArrayList<Drop> getDrops() {
        return drops;
    }

    @Override
    public void dispatchDraw() {
        for (int step = 0; step < tick; step++) {
            for (int i = drops.size() - 1; i >= 0; i--) {
                Drop drop = drops.get(i);
                drop.height *= 1 - damping;
                if (Math.abs(drop.height) < 0.01f) {
                    drops.remove(i);
                }
            }
        }
        super.dispatchDraw();
    }
}
