/*
 * Matches the command name against three fields of android.os.Build and wraps the answer in a
 * Value, with the SDK level cast to a float.
 */
package com.engine.parser.core.animation;

import android.os.Build;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * The "Product" functions of theme scripts: the device's getModel, getBrand and getSdkVersion.
 */
public class ProductFunctions implements CommandHandler {

    @Override
    public Value invokeCommand(String name, Value... args) {
        if ("getModel".equals(name)) {
            return new Value(Build.MODEL);
        } else if ("getBrand".equals(name)) {
            return new Value(Build.BRAND);
        } else if ("getSdkVersion".equals(name)) {
            return new Value((float) Build.VERSION.SDK_INT);
        }
        // Any other name, and any arguments, give null.
        return null;
    }
}
