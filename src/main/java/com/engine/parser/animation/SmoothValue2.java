/*
 * Eases currentValue toward targetValue by a fixed fraction each time step is called, giving
 * exponential smoothing that scripts drive through commands. speed is the fraction of the
 * remaining gap closed per step. threshold, when non-zero, snaps the value onto the target once it
 * is close enough. parseSmoothValue reads the speed and "critcal" attributes from a theme node,
 * and the theme must spell the key that way.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ThemeNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

public class SmoothValue2 implements CommandHandler {

  private float currentValue;
  private float targetValue;
  private float threshold = 0.0F;
  /**
   * The default of 1 closes the whole gap in a single step.
   */
  private float speed = 1.0F;

  private static final String SET_TARGET_CMD = "setTargetValue";
  private static final String SET_SPEED_CMD = "setSpeed";
  private static final String GET_VALUE_CMD = "getValue";
  private static final String STEP_CMD = "step";
  private static final String SPEED_KEY = "speed";
  /**
   * The key is matched exactly as written.
   */
  private static final String CRITICAL_KEY = "critcal";

  public static SmoothValue2 parseSmoothValue(SmoothValue2 value, ThemeNode node) {
    String speed = (String) node.getAttributes().get(SPEED_KEY);
    if (!TextUtils.isEmpty(speed)) {
      value.setSpeed(Float.parseFloat(speed));
    }
    String critical = (String) node.getAttributes().get(CRITICAL_KEY);
    if (!TextUtils.isEmpty(critical)) {
      value.setThreshold(Float.parseFloat(critical));
    }
    return value;
  }

  public float getCurrentValue() {
    return currentValue;
  }

  public void setThreshold(float threshold) {
    this.threshold = threshold;
  }

  @Override
  public Value invokeCommand(String commandName, Value... args) {

    Value result = null;

    if (GET_VALUE_CMD.equals(commandName)) {
      result = new Value(getCurrentValue());
    } else if (SET_TARGET_CMD.equals(commandName)) {
      setTargetValue(args[0].floatValue);
    } else if (STEP_CMD.equals(commandName)) {
      step();
    } else if (SET_SPEED_CMD.equals(commandName)) {
      setSpeed(args[0].floatValue);
    }

    return result;
  }

  public void step() {
    // Example with speed 0.5, threshold 2, going from 0 to 10: the steps give 5, then 7.5, then
    // 8.75. At 8.75 the gap of 1.25 is below 2, so the value snaps to 10. With threshold 0 the
    // value only approaches the target and is never forced onto it.
    if (currentValue != targetValue) {
      currentValue += (targetValue - currentValue) * speed;
      // snap to the target once within the threshold
      if (threshold != 0.0F && Math.abs(currentValue - targetValue) < threshold) {
        currentValue = targetValue;
      }
    }
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void setTargetValue(float target) {
    targetValue = target;
  }

  public void setCurrentValue(float current) {
    currentValue = current;
  }

}
