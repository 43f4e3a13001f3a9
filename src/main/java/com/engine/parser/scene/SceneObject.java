/*
 * Wraps a scene graph node so theme scripts can drive it. Scripts read and change position,
 * rotation, scale, alpha, visibility and animators through invokeCommand, and loadScript binds
 * script hook functions to per-frame tasks and event listeners. Each frame, dispatchDraw runs the
 * animators (or the update task when none are attached), then draws through the custom callback or
 * the node, and only after that drops animators scheduled for removal. Many methods dereference
 * sceneNode, so a node must be set first, and release leaves it null. Script hooks need loadScript
 * first, since script and scriptId are only assigned there.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.program.CustomShader;
import com.cmcm.gl.engine.shader.util.ShaderUtils;
import com.cmcm.gl.render.Renderer;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.TouchListener;
import com.engine.parser.core.config.ThemeFlags;
import com.engine.parser.core.scene.animation.Animator;
import com.engine.parser.core.scene.animation.AnimatorCallback;
import com.engine.parser.core.scene.animation.RepeatAnimator;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.svg.PathLoader;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser;
import theme_engine.script.ScriptEngine;

public class SceneObject implements CommandHandler {
    public static final String ADD_ANIMATOR_CMD = "addAnimator";
    public static final String ADD_REPEAT_ANIMATOR_CMD = "addRepeatAnimator";
    public static final String ALPHA_KEY = "alpha";
    public static final String DEPTH_TEST_ENABLED_KEY = "depthTestEnabled";
    public static final String DISPATCH_DRAW_CMD = "dispatchDraw";
    public static final String DRAW_CMD = "draw";
    public static final String FACE_TYPE_KEY = "facetype";
    public static final String GET_ALPHA_CMD = "getAlpha";
    public static final String GET_ANIMATOR_NUM_CMD = "getAnimatorNum";
    public static final String GET_ROTATION_X_CMD = "getRotationX";
    public static final String GET_ROTATION_Y_CMD = "getRotationY";
    public static final String GET_ROTATION_Z_CMD = "getRotationZ";
    public static final String GET_SCALE_X_CMD = "getScaleX";
    public static final String GET_SCALE_Y_CMD = "getScaleY";
    public static final String GET_SCALE_Z_CMD = "getScaleZ";
    public static final String GET_VISIBLE_CMD = "getVisible";
    public static final String GET_X_CMD = "getX";
    public static final String GET_Y_CMD = "getY";
    public static final String GET_Z_CMD = "getZ";
    public static final String HAS_ANIMATOR_CMD = "hasAnimator";
    public static final String NAME_KEY = "name";
    public static final String REMOVE_ALL_ANIMATORS_CMD = "removeAllAnimators";
    public static final String REMOVE_ANIMATOR_CMD = "removeAnimator";
    public static final String ROTATION_X_KEY = "rotationx";
    public static final String ROTATION_Y_KEY = "rotationy";
    public static final String SCALE_KEY = "scale";
    public static final String SET_ALPHA_CMD = "setAlpha";
    public static final String SET_DEPTH_TEST_ENABLED_CMD = "setDepthTestEnabled";
    public static final String SET_LIGHT_POSITION_CMD = "setLightPosition";
    public static final String SET_RENDER_FACE_TYPE_CMD = "setRenderFaceType";
    public static final String SET_ROTATION_X_CMD = "setRotationX";
    public static final String SET_ROTATION_Y_CMD = "setRotationY";
    public static final String SET_ROTATION_Z_CMD = "setRotationZ";
    public static final String SET_SCALE_ALL_CMD = "setScaleAll";
    public static final String SET_SCALE_CMD = "setScale";
    public static final String SET_SCALE_UNIT_CMD = "setScaleUnit";
    public static final String SET_SCALE_X_CMD = "setScaleX";
    public static final String SET_SCALE_Y_CMD = "setScaleY";
    public static final String SET_SCALE_Z_CMD = "setScaleZ";
    public static final String SET_TOUCH_LISTENER_CMD = "setTouchListener";
    public static final String SET_VISIBLE_CMD = "setVisible";
    public static final String SET_X_CMD = "setX";
    public static final String SET_X_DP_CMD = "setXdp";
    public static final String SET_Y_CMD = "setY";
    public static final String SET_Y_DP_CMD = "setYdp";
    public static final String SET_Z_CMD = "setZ";
    public static final String SET_Z_DP_CMD = "setZdp";
    public static final String SHADER_F_KEY = "shader_f";
    public static final String SHADER_V_KEY = "shader_v";
    private static final String TAG = "SceneObject";
    public static final String X_KEY = "x";
    public static final String Y_KEY = "y";
    public static final String Z_KEY = "z";
    /**
     * Attached Animator instances in the order they were added and updated; addAnimator keeps each
     * one at most once.
     */
    private ArrayList animators;
    /**
     * Base factor that setUnitScale multiplies into unitScale; set by setScales and setScale.
     */
    private float baseScale = 1.0f;
    /**
     * Touch handler strings stored by the setTouchListener command; ScriptTouchListener runs each
     * through the script's execute rather than looking it up as a function.
     */
    private String touchDownFunction;
    private String touchMoveFunction;
    /**
     * Group containing this object, set by setParent; getParent returns it typed as SceneObject.
     */
    protected GroupElement parent;
    /**
     * Animators already stopped by scheduleRemoval but still present in animators until
     * applyPendingRemovals runs, so removal never shrinks the list while updateAnimators is
     * looping over it.
     */
    private ArrayList pendingRemovals;
    private String touchUpFunction;
    /**
     * Theme context that supplies assets, the script engine and the event dispatcher.
     */
    public ThemeContext host;
    /**
     * Script context id from createContext in loadScript; stays 0 before that.
     */
    protected int scriptId = 0;
    /**
     * Per-frame script hook that updateAnimators runs only while no animator is attached.
     */
    protected Action updateTask;
    /**
     * Product of baseScale and the last factor given to setUnitScale, as pushed to the node.
     */
    protected float unitScale = 1.0f;
    /**
     * When false, dispatchDraw does nothing at all, including animator updates and applying
     * pending removals.
     */
    protected boolean visible = true;
    /**
     * Script engine taken from host in loadScript; null until then, so the hook tasks and touch
     * listeners that use it need loadScript to have run.
     */
    protected ScriptEngine script;
    protected String scriptName;
    protected SceneNode sceneNode;
    protected TouchListener touchListener;
    /**
     * When set, dispatchDraw calls it instead of drawSelf.
     */
    protected Callback customDraw;
    protected String name;
    /**
     * The paths of the object's Path elements, in their order.
     */
    protected ArrayList paths = new ArrayList();

    public SceneObject(ThemeContext context) {
        this.animators = new ArrayList();
        this.pendingRemovals = new ArrayList();
        this.host = context;
    }

    public SceneObject(ThemeContext context, SceneNode node) {
        this.animators = new ArrayList();
        this.pendingRemovals = new ArrayList();
        this.host = context;
        setSceneNode(node);
    }

    /**
     * Installs a listener that executes the given strings for touch down, move and up, then
     * recomputes the node's bounding box.
     */
    private void setTouchFunctions(String downFunction, String moveFunction, String upFunction) {
        setTouchListener(new ScriptTouchListener(this, downFunction, moveFunction, upFunction));
        updateAABB();
    }

    /**
     * Destroys and drops the node; afterwards any method that touches sceneNode throws
     * NullPointerException until setSceneNode is called again.
     */
    public void release() {
        if (this.sceneNode != null) {
            this.sceneNode.destroy();
            this.sceneNode = null;
        }
        this.updateTask = null;
    }

    /**
     * Stops every attached animator and removes them all at once; scheduleRemoval only queues, so
     * the index loop sees the full list and skips no entry.
     */
    public void scheduleAllRemovals() {
        if (!this.animators.isEmpty()) {
            for (int i = 0; i < this.animators.size(); i++) {
                scheduleRemoval((Animator) this.animators.get(i));
            }
        }
        applyPendingRemovals();
    }

    /**
     * Removes each queued animator by object; ArrayList.remove drops the first equal entry and
     * ignores one already gone, so an animator scheduled twice causes no error.
     */
    public void applyPendingRemovals() {
        if (!this.pendingRemovals.isEmpty()) {
            for (int i = 0; i < this.pendingRemovals.size(); i++) {
                this.animators.remove(this.pendingRemovals.get(i));
            }
            this.pendingRemovals.clear();
        }
    }

    /**
     * Unlike the removeAnimator command, this removes immediately instead of at the end of the
     * next visible frame.
     */
    public void removeAllAnimators() {
        scheduleAllRemovals();
    }

    /**
     * The order matters: animators update before drawing so the node is drawn with this frame's
     * values, and removals queued during update or draw are applied only after both, once no loop
     * over animators is running.
     */
    public void dispatchDraw() {
        if (this.visible) {
            onBeforeDraw();
            updateAnimators();
            if (this.customDraw != null) {
                this.customDraw.invoke();
            } else {
                drawSelf();
            }
            applyPendingRemovals();
            onAfterDraw();
        }
    }

    /**
     * Reads both shader sources as assets from the host and installs them together as the node's
     * custom shader.
     */
    public void loadShader(String vertexFile, String fragmentFile) {
        setShaderSource(this.host.readAsset(vertexFile), this.host.readAsset(fragmentFile));
    }

    public void onAfterDraw() {
    }

    public void onBeforeDraw() {
    }

    /**
     * An animator already in the list is neither attached again nor added twice, so it is never
     * updated twice per frame.
     */
    public void addAnimator(Animator animator) {
        if (!this.animators.contains(animator)) {
            animator.attach(this);
            this.animators.add(animator);
        }
    }

    public TouchListener getTouchListener() {
        return this.touchListener;
    }

    /**
     * Any attached animator takes the place of the update task; e.g. with one animator and an
     * onUpdate script, onUpdate is not called that frame.
     */
    public void updateAnimators() {
        if (!this.animators.isEmpty()) {
            for (int i = 0; i < this.animators.size(); i++) {
                ((Animator) this.animators.get(i)).update();
            }
        } else if (this.updateTask != null) {
            this.updateTask.perform();
        }
    }

    /**
     * Each attached animator must also be an AnimatorCallback, or the cast throws
     * ClassCastException.
     */
    public void notifyAnimators(int event) {
        for (int i = 0; i < this.animators.size(); i++) {
            ((AnimatorCallback) this.animators.get(i)).onNotify(event);
        }
    }

    public int getAnimatorNum() {
        return this.animators.size();
    }

    /**
     * Stores scale as the base and pushes base times unitScale to the node; e.g. setScales(2, 0.5)
     * gives the node a unit scale of 1.
     */
    public void setScales(float scale, float unitScale) {
        this.baseScale = scale;
        setUnitScale(unitScale);
    }

    /**
     * Uses a factor of 1, so the node's unit scale equals scale.
     */
    public void setScale(float scale) {
        setScales(scale, 1.0f);
    }

    // The node's unit scale is the base scale multiplied by the given factor.
    public void setUnitScale(float scale) {
        // The factor is not accumulated: after setScale(2), setUnitScale(3) gives 6, and a second
        // setUnitScale(3) gives 6 again.
        this.unitScale = this.baseScale * scale;
        this.sceneNode.setScaleUnit(this.unitScale);
    }

    public void setAlpha(float alpha) {
        this.sceneNode.alpha(alpha);
    }

    public float getAlpha() {
        return this.sceneNode.alpha();
    }

    /**
     * Only changes the flag that dispatchDraw reads; the node itself is untouched. A null Boolean
     * throws on unboxing.
     */
    public void setVisible(Boolean v) {
        if (v.booleanValue() != this.visible) {
            this.visible = v.booleanValue();
        }
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setParent(GroupElement parent) {
        this.parent = parent;
    }

    public SceneObject getParent() {
        return this.parent;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    public void setSceneNode(SceneNode node) {
        this.sceneNode = node;
    }

    public SceneNode getSceneNode() {
        return this.sceneNode;
    }

    public Vector3 getRotation() {
        return this.sceneNode.rotation();
    }

    public Vector3 getScale() {
        return this.sceneNode.scale();
    }

    public Vector3 getPosition() {
        return this.sceneNode.position();
    }

    /**
     * Returns the live list, not a copy, so a caller's changes affect the per-frame update.
     */
    public ArrayList getAnimators() {
        return this.animators;
    }

    /**
     * Skips drawing only when alpha is exactly 0.
     */
    public void drawSelf() {
        if (this.sceneNode.alpha() != 0.0f) {
            this.sceneNode.dispatchDraw();
        }
    }

    public void prepareRender(Renderer renderer) {
        this.sceneNode.prepare(renderer);
    }

    public void setDepthTestEnabled(boolean enabled) {
        this.sceneNode.depthTestEnabled(enabled);
    }

    public void setRenderFaceType(int index) {
        this.sceneNode.setRenderFaceType(index);
    }

    /**
     * Loads shader text from raw resource ids through the engine's context, unlike loadShader,
     * which reads named assets from the host.
     */
    public void setShaderResources(int vertexId, int fragmentId) {
        this.sceneNode.setCustomShader(new CustomShader(ShaderUtils.readRawText(GLEngine.getInstance().getContext(), vertexId),
                ShaderUtils.readRawText(GLEngine.getInstance().getContext(), fragmentId)));
    }

    public void setShaderSource(String vertexSource, String fragmentSource) {
        this.sceneNode.setCustomShader(new CustomShader(vertexSource, fragmentSource));
    }

    /**
     * Stops the animator at once but only queues it; it keeps its place in animators, and counts
     * for getAnimatorNum, until applyPendingRemovals runs.
     */
    public void scheduleRemoval(Animator tween) {
        tween.stop();
        this.pendingRemovals.add(tween);
    }

    public void setLightPosition(float x, float y, float z) {
        this.sceneNode.setLightPosition(x, y, z);
    }

    /**
     * Commands are matched by exact name; setters and actions return null, getters wrap the
     * current value, and unknown commands also return null. Parameters are read by position, so a
     * command given fewer values than it reads throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public CommandParser.Value invokeCommand(String command, CommandParser.Value... param) {
        if (SET_X_CMD.equals(command)) {
            getPosition().x = param[0].floatValue;
        } else if (SET_Y_CMD.equals(command)) {
            getPosition().y = param[0].floatValue;
        } else if (SET_Z_CMD.equals(command)) {
            getPosition().z = param[0].floatValue;
        } else if (SET_X_DP_CMD.equals(command)) {
            getPosition().x = DimenUtils.dpToPx(param[0].floatValue);
        } else if (SET_Y_DP_CMD.equals(command)) {
            getPosition().y = DimenUtils.dpToPx(param[0].floatValue);
        } else if (SET_Z_DP_CMD.equals(command)) {
            getPosition().z = DimenUtils.dpToPx(param[0].floatValue);
        } else if (SET_ROTATION_X_CMD.equals(command)) {
            getRotation().x = param[0].floatValue;
        } else if (SET_ROTATION_Y_CMD.equals(command)) {
            getRotation().y = param[0].floatValue;
        } else if (SET_ROTATION_Z_CMD.equals(command)) {
            getRotation().z = param[0].floatValue;
        } else if (SET_SCALE_CMD.equals(command)) {
            setScale(param[0].floatValue);
        } else if (SET_SCALE_X_CMD.equals(command)) {
            getScale().x = param[0].floatValue;
        } else if (SET_SCALE_Y_CMD.equals(command)) {
            getScale().y = param[0].floatValue;
        } else if (SET_SCALE_Z_CMD.equals(command)) {
            getScale().z = param[0].floatValue;
        } else if (SET_SCALE_ALL_CMD.equals(command)) {
            getScale().setAll(param[0].floatValue, param[1].floatValue, param[2].floatValue);
        } else if (SET_ALPHA_CMD.equals(command)) {
            setAlpha(param[0].floatValue);
        } else if (SET_VISIBLE_CMD.equals(command)) {
            setVisible(Boolean.valueOf(param[0].booleanValue));
        } else if (SET_SCALE_UNIT_CMD.equals(command)) {
            setUnitScale(param[0].floatValue);
        } else if (SET_DEPTH_TEST_ENABLED_CMD.equals(command)) {
            setDepthTestEnabled(param[0].booleanValue);
        } else if (SET_RENDER_FACE_TYPE_CMD.equals(command)) {
            // The face type arrives as a float and is truncated, e.g. 2.9 becomes 2.
            setRenderFaceType((int) param[0].floatValue);
        } else if (SET_LIGHT_POSITION_CMD.equals(command)) {
            setLightPosition(param[0].floatValue, param[1].floatValue, param[2].floatValue);
        } else if (GET_X_CMD.equals(command)) {
            return new CommandParser.Value(getPosition().x);
        } else {
            if (GET_Y_CMD.equals(command)) {
                return new CommandParser.Value(getPosition().y);
            }
            if (GET_Z_CMD.equals(command)) {
                return new CommandParser.Value(getPosition().z);
            }
            if (GET_ROTATION_X_CMD.equals(command)) {
                return new CommandParser.Value(getRotation().x);
            }
            if (GET_ROTATION_Y_CMD.equals(command)) {
                return new CommandParser.Value(getRotation().y);
            }
            if (GET_ROTATION_Z_CMD.equals(command)) {
                return new CommandParser.Value(getRotation().z);
            }
            if (GET_SCALE_X_CMD.equals(command)) {
                return new CommandParser.Value(getScale().x);
            }
            if (GET_SCALE_Y_CMD.equals(command)) {
                return new CommandParser.Value(getScale().y);
            }
            if (GET_SCALE_Z_CMD.equals(command)) {
                return new CommandParser.Value(getScale().z);
            }
            if (GET_ALPHA_CMD.equals(command)) {
                return new CommandParser.Value(getAlpha());
            }
            if (GET_VISIBLE_CMD.equals(command)) {
                return new CommandParser.Value(isVisible());
            }
            if (DISPATCH_DRAW_CMD.equals(command)) {
                dispatchDraw();
            } else if (DRAW_CMD.equals(command)) {
                drawSelf();
            } else if (ADD_ANIMATOR_CMD.equals(command)) {
                // objectValue must be an Animator, or the cast throws ClassCastException.
                addAnimator((Animator) param[0].objectValue);
            } else if (REMOVE_ANIMATOR_CMD.equals(command)) {
                // Only queued, so hasAnimator and getAnimatorNum still count the animator until
                // the end of the next visible frame.
                scheduleRemoval((Animator) param[0].objectValue);
            } else if (REMOVE_ALL_ANIMATORS_CMD.equals(command)) {
                removeAllAnimators();
            } else if (ADD_REPEAT_ANIMATOR_CMD.equals(command)) {
                // A value that is not a RepeatAnimator is ignored without error; the count is
                // truncated from a float, e.g. 3.7 sets a repeat count of 3.
                if (param[0].objectValue instanceof RepeatAnimator) {
                    RepeatAnimator tween = (RepeatAnimator) param[0].objectValue;
                    tween.setRepeatCount((int) param[1].floatValue);
                    addAnimator(tween);
                }
            } else if (HAS_ANIMATOR_CMD.equals(command)) {
                return this.animators.isEmpty() ? new CommandParser.Value(false) : new CommandParser.Value(true);
            } else if (GET_ANIMATOR_NUM_CMD.equals(command)) {
                return new CommandParser.Value(getAnimatorNum());
            } else if (SET_TOUCH_LISTENER_CMD.equals(command)) {
                this.touchDownFunction = param[0].stringValue;
                this.touchMoveFunction = param[1].stringValue;
                this.touchUpFunction = param[2].stringValue;
                setTouchFunctions(this.touchDownFunction, this.touchMoveFunction, this.touchUpFunction);
            }
        }
        return null;
    }

    /**
     * Each key that is present has its string value parsed and written to the object; the shader
     * is loaded only when both vertex and fragment keys are given. A null map or object leaves
     * everything untouched, and the object is returned as passed. Malformed numbers throw
     * NumberFormatException, and depthTestEnabled is true only for the text true in any letter
     * case.
     */
    public static SceneObject applyProperties(Map properties, SceneObject object) {
        if (object != null && properties != null) {
            if (properties.containsKey("scale")) {
                object.setScale(Float.parseFloat((String) properties.get("scale")));
            }
            if (properties.containsKey("alpha")) {
                object.setAlpha(Float.parseFloat((String) properties.get("alpha")));
            }
            if (properties.containsKey("rotationx")) {
                object.getRotation().x = Float.parseFloat((String) properties.get("rotationx"));
            }
            if (properties.containsKey("rotationy")) {
                object.getRotation().y = Float.parseFloat((String) properties.get("rotationy"));
            }
            if (properties.containsKey(DEPTH_TEST_ENABLED_KEY)) {
                object.setDepthTestEnabled(Boolean.parseBoolean((String) properties.get(DEPTH_TEST_ENABLED_KEY)));
            }
            if (properties.containsKey("x")) {
                object.getPosition().x = Float.parseFloat((String) properties.get("x"));
            }
            if (properties.containsKey("y")) {
                object.getPosition().y = Float.parseFloat((String) properties.get("y"));
            }
            if (properties.containsKey("z")) {
                object.getPosition().z = Float.parseFloat((String) properties.get("z"));
            }
            if (properties.containsKey("facetype")) {
                object.setRenderFaceType(Integer.parseInt((String) properties.get("facetype")));
            }
            if (properties.containsKey(SHADER_V_KEY) && properties.containsKey(SHADER_F_KEY)) {
                object.loadShader((String) properties.get(SHADER_V_KEY), (String) properties.get(SHADER_F_KEY));
            }
        }
        return object;
    }

    // Only objects with a touch listener can be hit.
    public SceneObject hitTest(float x, float y) {
        // Returns this object itself, not the target the node reports, when the node finds a
        // target at (x, y).
        return getTouchListener() != null && this.sceneNode.getHittingObjectTarget(x, y, false) != null ? this : null;
    }

    public void setCustomDraw(Callback callback) {
        this.customDraw = callback;
    }

    public void setUpdateTask(Action action) {
        this.updateTask = action;
    }

    /**
     * Registers this object under the script name, creates a context, runs init, and only then
     * attaches hooks for the functions the script defines.
     */
    public void loadScript(String script) {
        this.script = this.host.getScriptEngine();
        this.scriptName = script;
        this.script.getObjectRegistry().register(script, this);
        this.scriptId = this.script.createContext();
        this.script.callFunction(this.scriptId, this.scriptName, "init");
        // onDrawStart wins over onUpdate: when both exist, only onDrawStart becomes the update
        // task.
        if (this.script.hasFunction(this.scriptName, "onDrawStart")) {
            setUpdateTask(new DrawStartTask(this));
        } else if (this.script.hasFunction(this.scriptName, "onUpdate")) {
            setUpdateTask(new UpdateTask(this));
        }
        if (this.script.hasFunction(this.scriptName, "onIconStartDrag")) {
            this.host.getEventDispatcher().addDragListener(new IconDragListener(this));
        }
        // Only onDesktopEffectStart is checked, but the listener also calls onDesktopEffectEnd
        // when the effect ends.
        if (this.script.hasFunction(this.scriptName, "onDesktopEffectStart")) {
            this.host.getEventDispatcher().addEffectListener(new DesktopEffectListener(this));
        }
        if (this.script.hasFunction(this.scriptName, "onDraw")) {
            setCustomDraw(new DrawTask(this));
        }
        // With none of the three touch functions defined, no touch listener is set here, so
        // hitTest returns null for this object.
        if (!this.script.hasFunction(this.scriptName, "onTouchMove") && !this.script.hasFunction(this.scriptName, "onTouchDown") && !this.script.hasFunction(this.scriptName, "onTouchUp")) {
            return;
        }
        if (this.script.hasFunction(this.scriptName, "onTouchMove")) {
            // Sets a static flag shared by all objects, and nothing here sets it back to false.
            ThemeFlags.touchMoveEnabled = true;
        }
        setTouchListener(new ScriptOnTouchListener(this));
        updateAABB();
    }

    public void updateAABB() {
        this.sceneNode.calAABB();
    }

    /**
     * Checks the node and its direct children only; deeper descendants are not examined.
     */
    public boolean checkDepthTestEnabled() {
        if (this.sceneNode.depthTestEnabled()) {
            return true;
        }
        if (this.sceneNode.numChildren() <= 0) {
            return false;
        }
        for (int i = 0; i < this.sceneNode.numChildren(); i++) {
            if (this.sceneNode.getChildAt(i).depthTestEnabled()) {
                return true;
            }
        }
        return false;
    }

    public String getScriptName() {
        return this.scriptName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void addPath(PathLoader path) {
        this.paths.add(path);
    }
}
