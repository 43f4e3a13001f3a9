/*
 * Adds a lazily loaded, shared texture to a scene object. On each render pass, prepareRender
 * fetches a SceneTextureCache when the name or flags change, hands its texture to the node, and
 * marks it used this frame if the node is visible and not fully transparent. drawSelf then calls
 * step once per frame and updateTexture, which uploads the bitmap and updates the counted size.
 * Scripts and attribute maps set the texture name and whether repeat is on.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.core.Engine;
import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.cmcm.gl.render.Renderer;
import com.engine.parser.core.ThemeContext;

import java.util.Map;

import theme_engine.script.CommandParser;

/**
 * This classe will load textures as needed to the scene, using
 * an lru cache.
 */
public class TexturedWidget extends SceneObject {
  public static final String TEXTURE = "texture";
  public static final String TEXTURE_TYPE = "textureType";
  public static final String STANDARD = "standard";
  public static final String REPEAT = "repeat";
  protected boolean wrap = true;
  protected String textureName = "";
  protected boolean repeat = false;
  protected SceneTextureCache sceneTexture;
  protected ThemeContext context;
  /**
   * Starts at -1, so the first drawSelf differs from any non-negative frame count and calls step.
   */
  private int lastFrame = -1;

  public TexturedWidget(ThemeContext context) {
    super(context);
    this.context = context;
  }

  public TexturedWidget(ThemeContext host, SceneNode sceneNode) {
    super(host, sceneNode);
    this.context = host;
  }

  public static TexturedWidget applyAttributes(Map node, TexturedWidget t) {
    SceneObject.applyProperties(node, t);
    if (node.containsKey(TEXTURE))
      t.setTextureName((String) node.get(TEXTURE));
    if (node.containsKey(TEXTURE_TYPE))
      t.setTextureType((String) node.get(TEXTURE_TYPE));
    return t;
  }

  public void setRepeat(boolean repeat) {
    this.repeat = repeat;
  }

  public void invalidateTexture() {
    if (sceneTexture != null)
      sceneTexture.invalidate();
  }

  /**
   * Empty override: no release code from SceneObject runs here, and the texture stays with the
   * shared cache.
   */
  @Override
  public void release() {
  }

  @Override
  public void prepareRender(Renderer gl) {
    super.prepareRender(gl);
    // A null or empty name means no texture is requested.
    if (textureName != null && textureName.length() > 0) {
      // wrap is passed as the cache's load-by-name flag and repeat as its alpha flag, so with wrap
      // disabled the texture name must be a numeric resource id.
      if (sceneTexture == null || !sceneTexture.matches(context, textureName, wrap, repeat)) {
        sceneTexture = SceneTextureCache.obtain(context, textureName, wrap, repeat);
        sceneNode.texture(sceneTexture.getTexture());
      }
      // Only a visible, non-transparent node marks the frame, and upload and updateSize act only
      // in a marked frame.
      if (sceneTexture != null && sceneNode.visible() && sceneNode.alpha() > 0) {
        sceneTexture.markFrame();
      }
    }
  }

  /**
   * Updates the texture contents. should be called only during
   * an OpenGL loop
   */
  public void updateTexture() {
    if (textureName != null && textureName.length() > 0 && sceneTexture != null) {
      if (sceneNode.visible() && sceneNode.alpha() > 0) {
        sceneTexture.upload();
        sceneTexture.updateSize();
      }
    }
  }

  public void disableWrap() {
    wrap = false;
  }

  public void enableWrap() {
    wrap = true;
  }

  /**
   * Moves the widget on, once a frame however often the frame draws it; here nothing moves.
   */
  protected void step() {
  }

  @Override
  public void drawSelf() {
    // updateTexture and the draw itself still run on every call.
    if (lastFrame != Engine.getFrameCount()) {
      lastFrame = Engine.getFrameCount();
      step();
    }
    updateTexture();
    super.drawSelf();
  }

  @Override
  public CommandParser.Value invokeCommand(final String name, final CommandParser.Value... parameters) {
    // Handled commands return null; any other name goes to the superclass.
    if (TEXTURE.equals(name))
      setTextureName(parameters[0].stringValue);
    else if (TEXTURE_TYPE.equals(name))
      setTextureType(parameters[0].stringValue);
    else
      return super.invokeCommand(name, parameters);
    return null;
  }

  public void setTextureName(String textureName) {
    this.textureName = textureName;
  }

  public void setTextureType(String textureType) {

    // Any value other than exactly "repeat", including "standard", turns repeat off; a null type
    // throws NullPointerException.
    if (textureType.equals(REPEAT)) {
      setRepeat(true);
    } else
      setRepeat(false);
  }
}
