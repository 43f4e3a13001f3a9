package com.engine.parser.core.scene.sprite;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.cmcm.gl.render.Renderer;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.scene.TexturedWidget;

import java.util.Map;

import theme_engine.script.CommandParser.Value;

/**
 * An image that plays its frames over and over: "frames" names their images, comma-separated, and
 * "frameTime" how long each shows, in milliseconds (100 unless given). The commands stop, play
 * (from the frame it shows) and setFrame (an index) steer it.
 */
public class FrameImageElement extends TexturedWidget {
    public static final String FRAMES = "frames";
    public static final String FRAME_TIME = "frameTime";
    public static final String PLAY_CMD = "play";
    public static final String STOP_CMD = "stop";
    public static final String SET_FRAME_CMD = "setFrame";

    private String[] frames = new String[0];
    private long frameTime = 100;
    private int frame;
    private boolean playing = true;
    /** when frame 0 showed, or -1 until the next draw works it out */
    private long startTime = -1;

    public FrameImageElement(ThemeContext context, float width, float height) {
        super(context, new PlaneNode(width, height));
    }

    public static FrameImageElement applyParams(ThemeContext context, Map params, FrameImageElement element) {
        TexturedWidget.applyAttributes(params, element);
        if (params.containsKey(FRAMES)) {
            element.frames = ((String) params.get(FRAMES)).split(",");
            element.showFrame(0);
        }
        if (params.containsKey(FRAME_TIME)) {
            element.frameTime = Long.parseLong((String) params.get(FRAME_TIME));
        }
        return element;
    }

    private void showFrame(int index) {
        frame = index;
        startTime = -1;
        if (frame >= 0 && frame < frames.length) {
            setTextureName(frames[frame].trim());
        }
    }

    /**
     * Picks the frame for now before the texture is bound.
     */
    @Override
    public void prepareRender(Renderer renderer) {
        if (playing && frames.length > 0) {
            long now = SystemClock.uptimeMillis();
            if (startTime < 0) {
                startTime = now - frame * frameTime;
            }
            int index = (int) ((now - startTime) / frameTime % frames.length);
            if (index != frame) {
                frame = index;
                setTextureName(frames[frame].trim());
            }
        }
        super.prepareRender(renderer);
    }

    @Override
    public Value invokeCommand(String name, Value... args) {
        if (PLAY_CMD.equals(name)) {
            playing = true;
            startTime = -1;
        } else if (STOP_CMD.equals(name)) {
            playing = false;
        } else if (SET_FRAME_CMD.equals(name)) {
            showFrame((int) args[0].floatValue);
        } else {
            return super.invokeCommand(name, args);
        }
        return null;
    }
}
