package com.engine.parser.core;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * The "Math" functions of theme scripts, on the arguments' float values: add, sub, mul, div, mod,
 * min, max, abs, sin and cos (of degrees, as the scene's angles are), random (0 to 1), and the
 * comparisons greater, less and equal and not, which give booleans for IF.
 */
public class MathFunctions implements CommandHandler {

    @Override
    public Value invokeCommand(String name, Value... args) {
        switch (name) {
            case "add":
                return new Value(args[0].floatValue + args[1].floatValue);
            case "sub":
                return new Value(args[0].floatValue - args[1].floatValue);
            case "mul":
                return new Value(args[0].floatValue * args[1].floatValue);
            case "div":
                return new Value(args[0].floatValue / args[1].floatValue);
            case "mod":
                return new Value(args[0].floatValue % args[1].floatValue);
            case "min":
                return new Value(Math.min(args[0].floatValue, args[1].floatValue));
            case "max":
                return new Value(Math.max(args[0].floatValue, args[1].floatValue));
            case "abs":
                return new Value(Math.abs(args[0].floatValue));
            case "sin":
                return new Value((float) Math.sin(Math.toRadians(args[0].floatValue)));
            case "cos":
                return new Value((float) Math.cos(Math.toRadians(args[0].floatValue)));
            case "random":
                return new Value((float) Math.random());
            case "greater":
                return new Value(args[0].floatValue > args[1].floatValue);
            case "less":
                return new Value(args[0].floatValue < args[1].floatValue);
            case "equal":
                return new Value(args[0].floatValue == args[1].floatValue);
            case "not":
                return new Value(!args[0].booleanValue);
            default:
                return null;
        }
    }
}
