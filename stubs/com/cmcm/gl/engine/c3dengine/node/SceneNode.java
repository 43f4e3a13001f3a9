/*
 * Stand-in for the GL engine's scene node (a renderer, not rebuilt here): keeps the node's
 * transform, alpha, texture, shader, render flags and children, counts its draws and the target each
 * was drawn into, and hit-tests its bounds; it draws nothing.
 */
package com.cmcm.gl.engine.c3dengine.node;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.framebuffer.FrameBuffer;
import com.cmcm.gl.engine.framebuffer.FrameBufferStack;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.engine.texture.GLTexture;
import com.cmcm.gl.render.Renderer;

import java.util.ArrayList;

public class SceneNode {
    private final Vector3 position = new Vector3(0, 0, 0);
    private final Vector3 rotation = new Vector3(0, 0, 0);
    private final Vector3 scale = new Vector3(1, 1, 1);
    private final ArrayList<SceneNode> children = new ArrayList<SceneNode>();
    private SceneNode parent;
    private float alpha = 1;
    private float scaleUnit = 1;
    private boolean visible = true;
    private boolean depthTestEnabled;
    private int renderFaceType;
    private CustomShader customShader;
    private final float[] lightPosition = new float[3];
    private GLTexture texture;
    /** the node's own size; a node with children is as large as they are together */
    protected float width;
    protected float height;
    private float halfWidth = -1;
    private float halfHeight = -1;
    private int draws;
    private FrameBuffer.Target drawTarget;
    private Renderer renderer;
    private boolean destroyed;

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    public void setScaleUnit(float scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public float getScaleUnit() {
        return scaleUnit;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean visible() {
        return visible;
    }

    public boolean depthTestEnabled() {
        return depthTestEnabled;
    }

    public void depthTestEnabled(boolean enabled) {
        depthTestEnabled = enabled;
    }

    public void setRenderFaceType(int type) {
        renderFaceType = type;
    }

    public void setCustomShader(CustomShader shader) {
        customShader = shader;
    }

    public void setLightPosition(float x, float y, float z) {
        lightPosition[0] = x;
        lightPosition[1] = y;
        lightPosition[2] = z;
    }

    public GLTexture texture() {
        return texture;
    }

    public void texture(GLTexture texture) {
        this.texture = texture;
    }

    public void addChild(SceneNode child) {
        children.add(child);
        child.parent = this;
    }

    public int numChildren() {
        return children.size();
    }

    public SceneNode getChildAt(int index) {
        return children.get(index);
    }

    public void prepare(Renderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Draws the node into the current target: here it only counts the draw and keeps the target.
     */
    public void dispatchDraw() {
        draws++;
        drawTarget = FrameBufferStack.current();
    }

    public int getDrawCount() {
        return draws;
    }

    /**
     * The target of the last draw, or null for the screen.
     */
    public FrameBuffer.Target getDrawTarget() {
        return drawTarget;
    }

    /**
     * Works out the node's half extents from its size, its scale and its children.
     */
    public void calAABB() {
        halfWidth = width * scale.x * scaleUnit / 2;
        halfHeight = height * scale.y * scaleUnit / 2;
        for (int i = 0; i < children.size(); i++) {
            SceneNode child = children.get(i);
            child.calAABB();
            halfWidth = Math.max(halfWidth, Math.abs(child.position.x) + child.halfWidth);
            halfHeight = Math.max(halfHeight, Math.abs(child.position.y) + child.halfHeight);
        }
    }

    /**
     * This node when the screen point lies in the bounds calAABB worked out, around where the node
     * is now; else null.
     */
    public SceneNode getHittingObjectTarget(float x, float y, boolean deep) {
        float centerX = 0;
        float centerY = 0;
        for (SceneNode node = this; node != null; node = node.parent) {
            centerX += node.position.x;
            centerY += node.position.y;
        }
        float glX = x - ScreenInfo.centerX;
        float glY = ScreenInfo.centerY - y;
        return Math.abs(glX - centerX) <= halfWidth && Math.abs(glY - centerY) <= halfHeight ? this : null;
    }

    public void destroy() {
        destroyed = true;
    }
}
