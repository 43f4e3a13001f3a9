package com.engine.parser.core.animation;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * The "SensorConverter" functions of theme scripts, turning sensor readings into angles in
 * degrees: gravityToAngle(g), the tilt whose sine is g over the standard gravity (clamped to
 * -90..90), and vectorToAngle(x, y), the direction of the vector (x, y).
 */
public class SensorConverterFunctions implements CommandHandler {
    private static final float GRAVITY = 9.80665f;

    @Override
    public Value invokeCommand(String name, Value... args) {
        if ("gravityToAngle".equals(name)) {
            float ratio = Math.max(-1f, Math.min(1f, args[0].floatValue / GRAVITY));
            return new Value((float) Math.toDegrees(Math.asin(ratio)));
        } else if ("vectorToAngle".equals(name)) {
            return new Value((float) Math.toDegrees(Math.atan2(args[1].floatValue, args[0].floatValue)));
        }
        return null;
    }
}
