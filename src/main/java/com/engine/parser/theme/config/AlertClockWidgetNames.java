/*
 * Six string keys for the alert clock widget: a ship, a day and a night lighthouse, and three
 * numbered water entries. Each value is the constant's own name in lower case.
 */
package com.engine.parser.theme.config;

/**
 * Names for the alert clock widget.
 */
public interface AlertClockWidgetNames {
    public static final String ALERT_CLOCK_WIDGET_SHIP = "alert_clock_widget_ship";
    public static final String ALERT_CLOCK_WIDGET_LIGHTHOUSE_DAY = "alert_clock_widget_lighthouse_day";
    public static final String ALERT_CLOCK_WIDGET_LIGHTHOUSE_NIGHT = "alert_clock_widget_lighthouse_night";
    public static final String ALERT_CLOCK_WIDGET_WATER_0 = "alert_clock_widget_water_0";
    public static final String ALERT_CLOCK_WIDGET_WATER_1 = "alert_clock_widget_water_1";
    public static final String ALERT_CLOCK_WIDGET_WATER_2 = "alert_clock_widget_water_2";
}
