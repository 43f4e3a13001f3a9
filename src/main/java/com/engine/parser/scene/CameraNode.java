/*
 * Wraps a CameraConfig scene object as a textured widget that theme scripts can control.
 * fromParams builds the config from string attributes, using defaults for any missing ones.
 * invokeCommand maps the camera command names onto CameraConfig calls. It then passes every
 * command, camera or not, to TexturedWidget and returns that result.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.objects.Object3D;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.scene.camera.CameraConfig;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

public class CameraNode extends TexturedWidget {

  /**
   * The same object as the scene node passed to the constructor, cast to CameraConfig, so camera
   * calls act on the rendered node itself.
   */
  private final CameraConfig camera;
  public static final String PAUSE_CAMERA_CMD = "pauseCamera";
  public static final String RESUME_CAMERA_CMD = "resumeCamera";
  public static final String SWITCH_FRONT_CAMERA_CMD = "switchtoFrontCamera";
  public static final String SWITCH_BACK_CAMERA_CMD = "switchtoBackCamera";
  public static final String ROTATE_CAMERA_CMD = "rotateCamera";
  public static final String TAKE_PICTURE_CMD = "takePicture";
  public static final String SET_COLOR_EFFECT_CMD = "setColorEffect";

  public static final String PREVIEW_WIDTH_KEY = "previewWidth";
  public static final String PREVIEW_HEIGHT_KEY = "previewHeight";
  public static final String IS_FRONT_CAMERA_KEY = "isFrontCamera";
  public static final String MAX_FPS_KEY = "maxFPS";
  public static final String COLOR_EFFECT_KEY = "colorEffect";

  public CameraNode(ThemeContext context, Object3D config) {
    super(context, config);
    camera = (CameraConfig) config;
  }

  /**
   * Every present value must be a String of the right format. Defaults when keys are absent:
   * 1080x1920 preview, back camera, at most 60 FPS, color effect "none".
   */
  public static CameraNode fromParams(Map params, ThemeContext context) {
    int previewWidth = params.containsKey(PREVIEW_WIDTH_KEY) ? Integer.parseInt((String)
        params.get(PREVIEW_WIDTH_KEY)) : 1080;
    int previewHeight = params.containsKey(PREVIEW_HEIGHT_KEY) ? Integer.parseInt((String)
        params.get(PREVIEW_HEIGHT_KEY)) : 1920;
    boolean isFrontCamera = params.containsKey(IS_FRONT_CAMERA_KEY) ? Boolean.parseBoolean((String)
        params.get(IS_FRONT_CAMERA_KEY)) : false;
    int maxFPS = params.containsKey(MAX_FPS_KEY) ? Integer.parseInt((String)
        params.get(MAX_FPS_KEY)) : 60;
    String colorEffect = params.containsKey(COLOR_EFFECT_KEY) ? (String)
        params.get(COLOR_EFFECT_KEY) : "none";
    CameraConfig cameraConfig = new CameraConfig(previewWidth, previewHeight, false, isFrontCamera,
        maxFPS, colorEffect);

    return new CameraNode(context, cameraConfig);
  }

  @Override
  public Value invokeCommand(String commandName, Value... args) {
    if (PAUSE_CAMERA_CMD.equals(commandName)) {
      if (camera != null) {
        camera.pause();
      }
    } else if (RESUME_CAMERA_CMD.equals(commandName)) {
      if (camera != null) {
        camera.resume();
      }
    } else if (SWITCH_FRONT_CAMERA_CMD.equals(commandName)) {
      // Changing the facing or the color effect is followed by resume, so the new setting is
      // applied without a separate resume command.
      if (camera != null) {
        camera.setFrontCamera(true);
        camera.resume();
      }
    } else if (SWITCH_BACK_CAMERA_CMD.equals(commandName)) {
      if (camera != null) {
        camera.setFrontCamera(false);
        camera.resume();
      }
    } else if (ROTATE_CAMERA_CMD.equals(commandName)) {
      if (camera != null) {
        camera.rotate();
      }
    } else if (SET_COLOR_EFFECT_CMD.equals(commandName)) {
      if (camera != null) {
        camera.setColorEffect(args[0].stringValue);
        camera.resume();
      }
    } else if (TAKE_PICTURE_CMD.equals(commandName)) {
      if (camera != null) {
        camera.takePicture();
      }
    }

    // Reached for every command, including the camera ones handled above, so the parent can act on
    // them too and its return value is what the caller gets.
    return super.invokeCommand(commandName, args);
  }

}
