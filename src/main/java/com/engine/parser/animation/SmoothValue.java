/*
 * Smooths a script-driven value. setTargetValue turns each new target into a delta from a
 * reference point, clamped when a limit range is set. Each step then moves value a fraction speed
 * of the way toward that delta, so value follows the clamped offset rather than the target itself.
 * Speed and limits come from a ThemeNode through applyConfig or from script commands, and a
 * rotation variant remaps targets across the 360-degree wrap.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import theme_engine.model.ThemeNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

public class SmoothValue implements CommandHandler {

  private static final String LIMIT_RANGE_KEY = "limitRange";
  private static final String SPEED_KEY = "speed";
  private static final String GET_VALUE_KEY = "getValue";
  private static final String SET_TARGET_VALUE_KEY = "setTargetValue";
  private static final String SET_TARGET_VALUE_ROTATION_KEY = "setTargetValueRotation";
  private static final String STEP_KEY = "step";
  private static final String SET_SPEED_KEY = "setSpeed";
  private static final String SET_LIMIT_RANGE_KEY = "setLimitRange";

  private float value;
  private float delta;
  private float speed = 1.0f;
  /**
   * The first target only seeds lastRaw, so delta stays 0 until a second target arrives.
   */
  private boolean firstUpdate = true;
  private boolean limitEnabled = false;
  private float lastRaw;
  private float minLimit;
  private float maxLimit;

  public SmoothValue(){}

  /**
   * limitRange must be "min,max", e.g. "-5,5"; non-numeric text throws NumberFormatException.
   */
  public static SmoothValue applyConfig(SmoothValue result, ThemeNode node) {
    String speed = ( String )node.getAttributes().get( SPEED_KEY );
    if( !TextUtils.isEmpty( speed ) ) {
      result.setSpeed( Float.parseFloat( speed ) );
    }
    String limitRange = ( String )node.getAttributes().get( LIMIT_RANGE_KEY );
    if( !TextUtils.isEmpty( limitRange ) ) {
      String[] strings = limitRange.split( "," );
      result.setLimitRange( Float.parseFloat( strings[ 0 ] ), Float.parseFloat( strings[ 1 ] ) );
    }
    return result;
  }

  public float getValue() {
    return value;
  }

  /**
   * lastRaw moves only when clamping applies, so without limits delta is the offset from the first
   * target. With limits -5..5, targets 100 then 112 give delta 5 with lastRaw 107; a following 110
   * gives delta 3 with lastRaw still 107.
   */
  public void setTargetValue( float targetValue ) {
    if( firstUpdate ) {
      lastRaw = targetValue;
      firstUpdate = false;
    } else {
      delta = ( targetValue - lastRaw );
      if( limitEnabled ) {
        if( delta < minLimit ) {
          delta = minLimit;
          lastRaw = targetValue - delta;
        } else if( delta > maxLimit ) {
          delta = maxLimit;
          lastRaw = targetValue - delta;
        }
      }
    }
  }

  /**
   * Tries the target shifted by 360 toward zero and keeps whichever is nearer lastRaw, e.g.
   * lastRaw 170 with target -170 becomes 190. Zero and the first target are never remapped.
   */
  public void setTargetValueRotation( float targetValue ) {
    if( !firstUpdate && targetValue != 0.0f ) {
      float offset = targetValue < 0.0f ? targetValue + 360.0f : targetValue - 360.0f;
      if( Math.abs( offset - lastRaw ) < Math.abs( targetValue - lastRaw ) ) {
        targetValue = offset;
      }
    }
    setTargetValue( targetValue );
  }

  /**
   * e.g. speed 0.5, delta 10 and value 0 give 5, then 7.5; speed 1 reaches delta in one step.
   */
  public void step() {
    value += ( ( delta - value ) * speed );
  }

  @Override
  public Value invokeCommand(String command, Value... args) {
    Value result = null;
    if( GET_VALUE_KEY.equals( command ) ) {
      result = new Value( getValue() );
    } else if( SET_TARGET_VALUE_KEY.equals( command ) ) {
      setTargetValue( args[ 0 ].floatValue );
    } else if( STEP_KEY.equals( command ) ) {
      step();
    } else if( SET_SPEED_KEY.equals( command ) ) {
      setSpeed( args[ 0 ].floatValue );
    } else if( SET_LIMIT_RANGE_KEY.equals( command ) ) {
      setLimitRange( args[ 0 ].floatValue, args[ 1 ].floatValue );
    } else if( SET_TARGET_VALUE_ROTATION_KEY.equals( command ) ) {
      setTargetValueRotation( args[ 0 ].floatValue );
    }
    return result;
  }

  public void setValue( float value ) {
    this.value = value;
  }

  public void setSpeed( float speed ) {
    this.speed = speed;
  }

  /**
   * Once set, limits stay enabled for the life of the object.
   */
  public void setLimitRange( float min, float max ) {
    minLimit = min;
    maxLimit = max;
    limitEnabled = true;
  }
}
