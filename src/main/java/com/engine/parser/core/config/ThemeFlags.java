package com.engine.parser.core.config;

/**
 * Switches the scene sets for the host.
 */
public class ThemeFlags {
    /**
     * Whether some script handles onTouchMove, so the host must hand on touch moves.
     */
    public static boolean touchMoveEnabled = false;
}
