package com.engine.parser.core.animation;

import java.util.HashMap;
import java.util.Map;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * The "Settings" functions of theme scripts: set(key, value) keeps a value and get(key) gives it
 * back (null if never set). One instance serves every parser, so settings outlast a scene.
 */
public class SettingsFunctions implements CommandHandler {
    private static SettingsFunctions instance;
    private final Map<String, Value> settings = new HashMap<String, Value>();

    public static SettingsFunctions getInstance() {
        if (instance == null) {
            instance = new SettingsFunctions();
        }
        return instance;
    }

    @Override
    public Value invokeCommand(String name, Value... args) {
        if ("set".equals(name)) {
            settings.put(args[0].stringValue, args[1]);
        } else if ("get".equals(name)) {
            return settings.get(args[0].stringValue);
        }
        return null;
    }
}
