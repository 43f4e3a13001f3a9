/*
 * Moves a textured plane by a scaled share of each change in a scroll offset. setOffset remembers
 * the last offset, so each call shifts the position only by the difference times factor, and the
 * first call measures from 0, 0. applyParams sets factor, which stays 1 unless given.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.engine.parser.core.ThemeContext;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

/**
 * An image that follows the desktop's scroll at its own pace: setOffset (x, y) moves it by
 * "factor" times the change of the offset.
 */
public class ParallaxImageElement extends TexturedWidget {
    public static final String FACTOR = "factor";
    public static final String SET_OFFSET_CMD = "setOffset";

    private float factor = 1;
    private float offsetX;
    private float offsetY;

    public ParallaxImageElement(ThemeContext context, float width, float height) {
        super(context, new PlaneNode(width, height));
    }

    public static ParallaxImageElement applyParams(Map params, ParallaxImageElement element) {
        TexturedWidget.applyAttributes(params, element);
        if (params.containsKey(FACTOR)) {
            element.factor = Float.parseFloat((String) params.get(FACTOR));
        }
        return element;
    }

    public void setOffset(float x, float y) {
        // With factor 0.5, going from offset 100 to 300 moves the image 100 units along x; a
        // negative factor moves it the other way.
        getPosition().x += (x - offsetX) * factor;
        getPosition().y += (y - offsetY) * factor;
        offsetX = x;
        offsetY = y;
    }

    @Override
    public Value invokeCommand(String name, Value... args) {
        if (SET_OFFSET_CMD.equals(name)) {
            setOffset(args[0].floatValue, args[1].floatValue);
            return null;
        }
        return super.invokeCommand(name, args);
    }
}
