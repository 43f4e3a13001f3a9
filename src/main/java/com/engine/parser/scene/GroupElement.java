package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.render.Renderer;
import com.engine.parser.core.ThemeContext;

import java.util.ArrayList;

/**
 * Holds child elements and draws them, in the order they were added, in place of a node of its
 * own. Visible touchables registered with it first set up what the children are drawn into.
 */
public class GroupElement extends SceneObject {
    private final ArrayList<SceneObject> children = new ArrayList<SceneObject>();
    private final ArrayList<Touchable> touchables = new ArrayList<Touchable>();

    public GroupElement(ThemeContext context) {
        super(context, new SceneNode());
    }

    public void addChild(SceneObject child) {
        children.add(child);
        this.sceneNode.addChild(child.getSceneNode());
        child.setParent(this);
    }

    public void addTouchable(Touchable touchable) {
        touchables.add(touchable);
    }

    @Override
    public void prepareRender(Renderer renderer) {
        super.prepareRender(renderer);
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).isVisible()) {
                children.get(i).prepareRender(renderer);
            }
        }
    }

    @Override
    public void drawSelf() {
        if (this.sceneNode.alpha() != 0.0f) {
            for (int i = 0; i < touchables.size(); i++) {
                if (((SceneObject) touchables.get(i)).isVisible()) {
                    touchables.get(i).onBeforeDraw2();
                }
            }
            for (int i = 0; i < children.size(); i++) {
                children.get(i).dispatchDraw();
            }
        }
    }

    /**
     * The topmost visible child that is hit, else this group if it is.
     */
    @Override
    public SceneObject hitTest(float x, float y) {
        for (int i = children.size() - 1; i >= 0; i--) {
            SceneObject hit = children.get(i).isVisible() ? children.get(i).hitTest(x, y) : null;
            if (hit != null) {
                return hit;
            }
        }
        return super.hitTest(x, y);
    }
}
