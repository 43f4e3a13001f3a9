/*
 * Textured widget whose scene node is a ParticleConfig built from the constructor's emitter
 * settings. parseParams applies a map of attributes to an existing emitter through the shared
 * applyAttributes helper. Scripts can reset the emitter or change its texture, and all other
 * commands go to TexturedWidget.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.scene.particle.emitter.ParticleConfig;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

public class ParticleEmitter2 extends TexturedWidget {

  private ParticleConfig particleConfig;
  
  protected Shape node;
  private static final String RESET_CMD = "reset";
  public static final String LIFESPAN_KEY = "lifespan";
  public static final String FORCE_KEY = "force";
  public static final String CENTER_X_KEY = "centerX";
  public static final String CENTER_Y_KEY = "centerY";
  public static final String CENTER_Z_KEY = "centerZ";
  public static final String INIT_COUNT_KEY = "initcount";
  public static final String MAXIMUM_KEY = "maximum";
  public static final String SIZE_KEY = "size";
  public static final String CREATE_SPEED_KEY = "createSpeed";

  public ParticleEmitter2(ThemeContext context, int maximum, float size, int initcount,
      float force, float centerX, float centerY, int createSpeed, int lifespan) {
    super(context);
    // The constructor's arguments are passed through in the same order, and the resulting config
    // becomes the scene node that the widget renders.
    particleConfig = new ParticleConfig(maximum, size, initcount, force, centerX, centerY,
        createSpeed, lifespan);
    setSceneNode(particleConfig);
  }

  public static ParticleEmitter2 parseParams(Map params, ParticleEmitter2 emitter) {
    // The helper's result is cast back, so it must return the emitter it was given.
    return (ParticleEmitter2) applyAttributes(params,emitter);
  }

  @Override
  public Value invokeCommand(String commandName, Value... args) {
    Value result = null;

    if (RESET_CMD.equals(commandName)) {
      // Only the config is reset; this command produces no result value.
      particleConfig.reset();
    } else if ("texture".equals(commandName)) {
      // The first argument names the texture; at least one argument is required.
      setTextureName(args[0].stringValue);
    } else {
      result = super.invokeCommand(commandName, args);
    }

    return result;
  }
}
