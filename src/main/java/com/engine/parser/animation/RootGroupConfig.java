/*
 * Drives one self-reposting Runnable through a main-thread Handler. parseConfig sets model and
 * interval from a theme node, and setScript must supply the engine and its context before the
 * first tick fires. After that, start() or the script's "start" command runs ticks that read
 * model, function and interval afresh each time.
 */
package com.engine.parser.animation;

import android.os.Handler;
import android.os.Looper;

import com.engine.parser.core.ThemeContext;

import theme_engine.model.ThemeNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;

/**
 * The script Timer: once started it calls a script function every interval milliseconds, on the
 * main thread, until stopped. The function is "onTimer" of the RootGroup it is configured from
 * (its "interval" attribute the time, 1000 unless given), or what start names: model, function,
 * interval.
 */
public class RootGroupConfig implements CommandHandler {
    private static final String START_CMD = "start";
    private static final String STOP_CMD = "stop";
    private static final String INTERVAL_KEY = "interval";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScriptEngine script;
    private int scriptId = -1;
    private String model;
    private String function = "onTimer";
    private long interval = 1000;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Reposting before the call keeps the period from growing by the call's own duration.
            // A stop() made inside the called function still wins, because removeCallbacks drops
            // this new post.
            handler.postDelayed(this, interval);
            script.callFunction(scriptId, model, function);
        }
    };

    public static RootGroupConfig parseConfig(RootGroupConfig config, ThemeNode node) {
        config.model = node.getName();
        String interval = (String) node.getAttributes().get(INTERVAL_KEY);
        if (interval != null) {
            // A value such as "1.5" makes parseLong throw NumberFormatException out of
            // parseConfig.
            config.interval = Long.parseLong(interval);
        }
        return config;
    }

    public void setHost(ThemeContext host) {
    }

    public void setScript(ScriptEngine script) {
        this.script = script;
        scriptId = script.createContext();
    }

    public void start() {
        // Removing first means repeated start calls never stack a second chain of ticks; a restart
        // only resets the delay.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    @Override
    public Value invokeCommand(String name, Value... args) {
        if (START_CMD.equals(name)) {
            if (args != null && args.length == 3) {
                model = args[0].stringValue;
                function = args[1].stringValue;
                // The float is truncated toward zero, so 1500.9 gives 1500 ms. Argument counts
                // other than three leave the previous settings in place.
                interval = (long) args[2].floatValue;
            }
            start();
        } else if (STOP_CMD.equals(name)) {
            stop();
        }
        return null;
    }
}
