/*
 * Produces a sine-shaped value that scripts advance with step and read with getValue. The phase
 * advances by angleStep on each step, and setFrequency derives that step size. amplitude scales
 * the output. When reverse is false, negative halves of the wave are folded up, so the output
 * never goes below zero for a non-negative amplitude. parseSineWave applies only the attributes a
 * theme node actually supplies, and the defaults cover the rest.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ThemeNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

public class SineWave implements CommandHandler {

  private static double ANGLE_FACTOR = 0.10471975511965977;
  private float value;
  private float amplitude;
  /**
   * Current phase in radians, starting at 0. It grows without bound as steps accumulate.
   */
  private double angle = 0.0;
  /**
   * Stays 0 until setFrequency is called, so the phase never moves and the value stays 0.
   */
  private double angleStep;
  private boolean reverse = true;

  private static final String SET_FREQUENCY_CMD = "setFrequency";
  private static final String SET_AMPLITUDE_CMD = "setAmplitude";
  private static final String SET_REVERSE_CMD = "setReverse";
  private static final String GET_VALUE_CMD = "getValue";
  private static final String STEP_CMD = "step";
  private static final String FREQUENCY_KEY = "frequency";
  private static final String AMPLITUDE_KEY = "amplitude";
  private static final String REVERSE_KEY = "reverse";

  public static SineWave parseSineWave(SineWave wave, ThemeNode node) {
    String freq = (String) node.getAttributes().get(FREQUENCY_KEY);
    if (!TextUtils.isEmpty(freq)) {
      wave.setFrequency(Float.parseFloat(freq));
    }
    String amp = (String) node.getAttributes().get(AMPLITUDE_KEY);
    if (!TextUtils.isEmpty(amp)) {
      wave.setAmplitude(Float.parseFloat(amp));
    }
    String reverse = (String) node.getAttributes().get(REVERSE_KEY);
    if (!TextUtils.isEmpty(reverse)) {
      wave.setReverse(Boolean.parseBoolean(reverse));
    }
    return wave;
  }

  public float getValue() {
    return value;
  }

  public void setAmplitude(float amp) {
    amplitude = amp;
  }

  @Override
  public Value invokeCommand(String commandName, Value... args) {
    Value result = null;

    if (GET_VALUE_CMD.equals(commandName)) {
      result = new Value(getValue());
    } else if (SET_FREQUENCY_CMD.equals(commandName)) {
      setFrequency(args[0].floatValue);
    } else if (STEP_CMD.equals(commandName)) {
      step();
    } else if (SET_AMPLITUDE_CMD.equals(commandName)) {
      setAmplitude(args[0].floatValue);
    } else if (SET_REVERSE_CMD.equals(commandName)) {
      setReverse(args[0].booleanValue);
    }

    return result;
  }

  public void step() {
    // The value is taken from the current angle before the angle advances, so the first step after
    // construction yields sin(0) = 0.
    double currentValue = Math.sin(angle);
    // Folding: with reverse false, sin = -0.5 and amplitude 4 give 2 instead of -2.
    if (reverse == false && currentValue < 0) {
      currentValue = Math.abs(currentValue);
    }
    value = (float) (currentValue * amplitude);
    angle += angleStep;
  }

  public void setFrequency(float freq) {
    // The step is inversely proportional to freq: doubling freq halves the angle added per step,
    // so each cycle takes twice as many steps.
    angleStep = ANGLE_FACTOR * (1000.0f / freq);
  }

  public void setReverse(boolean reverse) {
    this.reverse = reverse;
  }

}
