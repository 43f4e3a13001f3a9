package com.engine.parser.scene.animator;

import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.scene.anim.Animation;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * Animates one command of a script object, such as setX of an element or the target of a value:
 * setProperty names the command, setFloatValues its start and end, setDuration the time in
 * milliseconds and setRepeatCount the repeats. It plays on the draws of the scene object it is
 * added to with addAnimator, an ObjectAnimatorContainer as a rule.
 */
public class ObjectAnimatorCommand extends Animation implements CommandHandler {
    public static final String SET_PROPERTY_CMD = "setProperty";
    public static final String SET_FLOAT_VALUES_CMD = "setFloatValues";
    public static final String SET_DURATION_CMD = "setDuration";
    public static final String SET_REPEAT_COUNT_CMD = "setRepeatCount";

    private final CommandHandler target;

    public ObjectAnimatorCommand(ThemeContext host, CommandHandler target) {
        super(new String[1], new float[1], new float[1], 0);
        this.target = target;
    }

    @Override
    protected CommandHandler getTarget() {
        return target;
    }

    @Override
    public Value invokeCommand(String name, Value... args) {
        if (SET_PROPERTY_CMD.equals(name)) {
            commands[0] = args[0].stringValue;
        } else if (SET_FLOAT_VALUES_CMD.equals(name)) {
            from[0] = args[0].floatValue;
            to[0] = args[1].floatValue;
        } else if (SET_DURATION_CMD.equals(name)) {
            duration = (long) args[0].floatValue;
        } else if (SET_REPEAT_COUNT_CMD.equals(name)) {
            setRepeatCount((int) args[0].floatValue);
        }
        return null;
    }
}
