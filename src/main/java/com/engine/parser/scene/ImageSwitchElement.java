package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.engine.parser.core.ThemeContext;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

/**
 * A rectangle, the size of the screen unless given, that shows one of its images at a time: the
 * "images" attribute names them, comma-separated, "index" the first one shown; the switchImage
 * command shows another.
 */
public class ImageSwitchElement extends TexturedWidget {
    public static final String IMAGES = "images";
    public static final String INDEX = "index";
    public static final String SWITCH_IMAGE_CMD = "switchImage";

    private String[] images = new String[0];
    private int index;

    public ImageSwitchElement(ThemeContext context) {
        super(context, new PlaneNode(ScreenInfo.width, ScreenInfo.height));
    }

    public static ImageSwitchElement applyParams(ThemeContext context, Map params, ImageSwitchElement element) {
        TexturedWidget.applyAttributes(params, element);
        PlaneNode plane = (PlaneNode) element.getSceneNode();
        if (params.containsKey("width")) {
            plane.setSize(Float.parseFloat((String) params.get("width")), plane.height());
        }
        if (params.containsKey("height")) {
            plane.setSize(plane.width(), Float.parseFloat((String) params.get("height")));
        }
        if (params.containsKey(IMAGES)) {
            element.images = ((String) params.get(IMAGES)).split(",");
        }
        if (params.containsKey(INDEX)) {
            element.index = Integer.parseInt((String) params.get(INDEX));
        }
        return element;
    }

    /**
     * Shows the image of the current index; an index out of the list shows no change.
     */
    public void load() {
        if (index >= 0 && index < images.length) {
            setTextureName(images[index].trim());
        }
    }

    @Override
    public Value invokeCommand(String name, Value... args) {
        if (SWITCH_IMAGE_CMD.equals(name)) {
            index = (int) args[0].floatValue;
            load();
            return null;
        }
        return super.invokeCommand(name, args);
    }
}
