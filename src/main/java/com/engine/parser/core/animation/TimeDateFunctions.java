package com.engine.parser.core.animation;

import theme_engine.ThemeCommonUtils;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * The "TimeDate" functions of theme scripts: getYear, getMonth (0 for January), getDay, getHour,
 * getMinute and getSecond of now, each a number that also keeps its text.
 */
public class TimeDateFunctions implements CommandHandler {

    @Override
    public Value invokeCommand(String name, Value... args) {
        String text = null;
        if ("getYear".equals(name)) {
            text = ThemeCommonUtils.currentYear();
        } else if ("getMonth".equals(name)) {
            text = ThemeCommonUtils.currentMonth();
        } else if ("getDay".equals(name)) {
            text = ThemeCommonUtils.currentDay();
        } else if ("getHour".equals(name)) {
            text = ThemeCommonUtils.currentHour();
        } else if ("getMinute".equals(name)) {
            text = ThemeCommonUtils.currentMinute();
        } else if ("getSecond".equals(name)) {
            text = ThemeCommonUtils.currentSecond();
        }
        return text == null ? null : new Value("float", text);
    }
}
