/*
 * Sizes a textured plane to a share of a fixed full width, keeping the full height. The
 * constructor fixes both full sizes before calling setProgress, which needs them. applyParams and
 * the setProgress command both reach the plane only through setProgress.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.engine.parser.core.ThemeContext;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

/**
 * An image wiped into view: it shows as wide as its progress, 0 to 1, of its full width (the
 * screen's when not given). "progress" and the setProgress command set it.
 */
public class ImageWiperElement extends TexturedWidget {
    public static final String PROGRESS = "progress";
    public static final String SET_PROGRESS_CMD = "setProgress";

    private final float width;
    private final float height;

    public ImageWiperElement(ThemeContext context, int width, int height) {
        super(context, new PlaneNode(0, 0));
        // A negative width or height, such as -1, falls back to the screen's size; zero is kept.
        this.width = width < 0 ? ScreenInfo.width : width;
        this.height = height < 0 ? ScreenInfo.height : height;
        setProgress(1);
    }

    public static ImageWiperElement applyParams(Map params, ImageWiperElement element) {
        TexturedWidget.applyAttributes(params, element);
        if (params.containsKey(PROGRESS)) {
            element.setProgress(Float.parseFloat((String) params.get(PROGRESS)));
        }
        return element;
    }

    public void setProgress(float progress) {
        // Clamped so the plane is never wider than full nor negative: with width 200, 1.5 gives
        // 200 and 0.25 gives 50.
        progress = Math.max(0, Math.min(1, progress));
        ((PlaneNode) getSceneNode()).setSize(width * progress, height);
    }

    @Override
    public Value invokeCommand(String name, Value... args) {
        if (SET_PROGRESS_CMD.equals(name)) {
            setProgress(args[0].floatValue);
            return null;
        }
        return super.invokeCommand(name, args);
    }
}
