/*
 * Wraps a ripple water rectangle as a textured, scriptable widget that takes touches and can
 * render into an offscreen framebuffer. onBeforeDraw2 sizes the rectangle to the screen, binds and
 * pushes a framebuffer, turns stencil testing off, and swaps in an identity projection and the
 * default view matrix. onBeforeDraw then restores that saved state, pops the framebuffer and
 * points the output texture at the framebuffer's texture, so the two hooks must run as a pair and
 * in that order. Touches arrive from a listener added in loadScript, from the triggerWater
 * command, and from a parent that registers the widget as touchable.
 */
package com.engine.parser.scene;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.widget.RippleWaterRectangle;
import com.cmcm.gl.engine.framebuffer.FrameBuffer;
import com.cmcm.gl.engine.framebuffer.FrameBufferStack;
import com.cmcm.gl.engine.matrix.MatrixState;
import com.cmcm.gl.engine.texture.GLTexture;
import com.engine.parser.core.ThemeContext;

import java.util.Map;

import theme_engine.script.CommandParser;

/**
 * this widget used to render ripple effect.
 * MODE_REGISTERED renders into an offscreen texture and registers with its parent,
 * MODE_DETACHED is a plain rectangle of the given size.
 */
public class RippleWaterWidget extends TexturedWidget implements Touchable {
  public static final String DISPLACEMENT = "displacement";
  public static final String DAMPING = "damping";
  public static final String TICK = "tick";
  public static final String TRIGGER_WATER = "triggerWater";
  public static final String ON_TOUCH = "onTouch";

  /**
   * Applies the base textured attributes first, then damping, displacement and tick. Each value
   * must be a string that parses as a float; Float.valueOf throws NumberFormatException on a bad
   * value, and the keys after it are then not applied.
   */
  public static RippleWaterWidget applyAttributes(Map node, RippleWaterWidget t) {
    TexturedWidget.applyAttributes(node, t);
    if (node.containsKey(DAMPING))
      t.setDamping(Float.valueOf((String) node.get(DAMPING)));
    if (node.containsKey(DISPLACEMENT))
      t.displace(Float.valueOf((String) node.get(DISPLACEMENT)));
    if (node.containsKey(TICK))
      t.setTick(Float.valueOf((String) node.get(TICK)));
    return t;
  }

  private FrameBuffer fbo;
  private RippleWaterRectangle water;
  private GLTexture outputTexture;

  public static final int MODE_DETACHED = 0;
  public static final int MODE_REGISTERED = 1;
  /**
   * Decides whether setParent registers this widget as touchable with its parent; each constructor
   * overwrites this default.
   */
  private int mode = MODE_REGISTERED;
  private RippleTouchListener touchListener;

  /**
   * Detached mode: the rectangle takes the given size and no output texture is created, and
   * setParent does not register the widget with its parent.
   */
  public RippleWaterWidget(ThemeContext host, float width, float height) {
    super(host, new RippleWaterRectangle());
    mode = MODE_DETACHED;
    water = (RippleWaterRectangle) getSceneNode();
    water.setSize(width, height);
  }

  /**
   * Registered mode: the rectangle draws a texture whose id starts at 0, and onBeforeDraw replaces
   * that id with the framebuffer's texture id after each offscreen pass.
   */
  public RippleWaterWidget(ThemeContext host) {
    super(host, new RippleWaterRectangle());
    mode = MODE_REGISTERED;
    water = (RippleWaterRectangle) getSceneNode();
    outputTexture = new GLTexture(0);
    water.setTexture(outputTexture);
  }

  /**
   * Setting the field to null makes the next onBeforeDraw2 build a new framebuffer, and makes
   * onBeforeDraw skip its restore until that happens.
   */
  private void releaseFbo() {
    if (null != fbo) {
      fbo.release();
      fbo = null;
    }
  }

  /**
   * State saved by onBeforeDraw2 and put back by onBeforeDraw: the 16 floats of the current
   * projection slot, the 16-float view matrix, and whether stencil testing was on.
   */
  private float[] savedProjection = new float[16];
  private float[] savedModelView = new float[16];
  private boolean stencilWasEnabled;

  /**
   * This method will set render to texture in order to fill "outputTexture"
   */
  @Override
  public void onBeforeDraw2() {
    // Resizes the rectangle to the screen before every pass, but the framebuffer takes its size
    // from the rectangle only when it is first created.
    water.setSize(ScreenInfo.width, ScreenInfo.height);
    if (null == fbo) {
      fbo = new FrameBuffer();
      fbo.create((int) water.width(), (int) water.height());
    }
    fbo.bind();
    fbo.clear();
    // onBeforeDraw pops this entry, so the framebuffer stack stays balanced only when both hooks
    // run.
    FrameBufferStack.push(fbo.getTarget());
    // Records the stencil state so that onBeforeDraw re-enables stencil testing only if it was on
    // before; the offscreen pass itself runs with stencil testing off.
    stencilWasEnabled = GLES20.glIsEnabled(GLES20.GL_STENCIL_TEST);
    if (stencilWasEnabled)
      GLES20.glDisable(GLES20.GL_STENCIL_TEST);
    // Saves the projection at the current stack offset, then sets it to identity so the offscreen
    // pass draws with no projection.
    System.arraycopy(MatrixState.matrixStack, MatrixState.stackOffset, savedProjection, 0, 16);
    Matrix.setIdentityM(MatrixState.matrixStack, MatrixState.stackOffset);
    // Saves the view matrix and replaces it with the default view for the duration of the
    // offscreen pass.
    System.arraycopy(MatrixState.viewMatrix, 0, savedModelView, 0, 16);
    System.arraycopy(MatrixState.defaultViewMatrix, 0, MatrixState.viewMatrix, 0, 16);
  }

  public void displace(float displacement) {
    water.setDisplacement(displacement);
  }

  public void touch(float x, float y) {
    water.touch(x, y);
  }

  @Override
  public void release() {
    releaseFbo();
    // touchListener is null here if no script was ever loaded.
    host.getTouchDispatcher().removeListener(touchListener);
    touchListener = null;
    super.release();
  }

  @Override
  public CommandParser.Value invokeCommand(final String name, final CommandParser.Value... parameters) {
    if (TRIGGER_WATER.equals(name)) {
      // triggerWater reads two numeric parameters, x then y, and truncates each to a whole number,
      // so 12.7 and 30.2 become 12 and 30. Fewer than two parameters throws
      // ArrayIndexOutOfBoundsException. Any other command name goes to the superclass.
      touch((int) parameters[0].floatValue, (int) parameters[1].floatValue);
      return null;
    }
    return super.invokeCommand(name, parameters);
  }

  @Override
  public void onBeforeDraw() {
    // Does nothing until onBeforeDraw2 has created the framebuffer; after that it undoes the
    // projection, view, framebuffer stack and stencil changes made there.
    if (null != fbo) {
      System.arraycopy(savedProjection, 0, MatrixState.matrixStack, MatrixState.stackOffset, 16);
      System.arraycopy(savedModelView, 0, MatrixState.viewMatrix, 0, 16);
      FrameBufferStack.pop();
      if (stencilWasEnabled)
        GLES20.glEnable(GLES20.GL_STENCIL_TEST);
      // Gives the widget's texture the id of the texture the offscreen pass rendered into.
      outputTexture.setId(fbo.getTarget().getTextureId());
    }
  }

  public void setDamping(float damping) {
    water.setDamping(damping);
  }

  @Override
  public void setParent(GroupElement parent) {
    super.setParent(parent);
    if (mode == MODE_REGISTERED)
      parent.addTouchable(this);
  }

  @Override
  public void loadScript(String script) {
    super.loadScript(script);
    // One listener, however often a script is loaded; release takes it off the dispatcher.
    if (touchListener == null) {
      touchListener = new RippleTouchListener(this);
      host.getTouchDispatcher().addListener(touchListener);
    }
  }

  public void setTick(float tick) {
    water.setTick(tick);
  }
}
