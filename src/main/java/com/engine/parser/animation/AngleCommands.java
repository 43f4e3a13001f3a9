/*
 * Provides the nextAngle script command, which returns the target angle moved by whole turns so it
 * lies within 180 degrees of the start angle.
 */
package com.engine.parser.animation;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

public class AngleCommands implements CommandHandler {

    private static final String NEXT_ANGLE_COMMAND = "nextAngle";

    /**
     * Java's % keeps the sign of the dividend, and delta % 180 differs from delta only when
     * |delta| ≥ 180; e.g. 350 to 10 gives -340, then 20, returning 370.
     */
    public static float closestAngle(float fromAngleDegrees, float toAngleDegrees) {
        final float delta = ((toAngleDegrees - fromAngleDegrees) % 360);
        float result = delta;
        if (delta != delta % 180) {
            if (delta < 0) {
                result = delta + 360;
            } else {
                result = delta - 360;
            }
        }
        return result + fromAngleDegrees;
    }

    @Override
    public Value invokeCommand(String operation, Value... args) {
        Value result = null;
        if (NEXT_ANGLE_COMMAND.equals(operation)) {
            result = new Value(closestAngle(args[0].floatValue, args[1].floatValue));
        }
        return result;
    }
}
