package com.engine.parser.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.engine.parser.animation.AnimationCommands;
import com.engine.parser.svg.SvgParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import theme_engine.script.ScriptEngine;

/**
 * What the scene of one theme shares: the script engine, the dispatchers through which the host
 * hands on touches, icon drags and desktop effects, the resources (the theme's files in its folder)
 * and the cache of the paths its elements use.
 */
public class ThemeContext {

    /**
     * Hands each touch the host fires to every listener added.
     */
    public static class TouchDispatcher extends TouchListener {
        private final ArrayList<TouchListener> listeners = new ArrayList<TouchListener>();

        public void addListener(TouchListener listener) {
            listeners.add(listener);
        }

        public void removeListener(TouchListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void onTouchDown(float x, float y) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onTouchDown(x, y);
            }
        }

        @Override
        public void onTouchMove(float x, float y) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onTouchMove(x, y);
            }
        }

        @Override
        public void onTouchUp(float x, float y) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onTouchUp(x, y);
            }
        }
    }

    /**
     * Hands the icon drags and desktop effects the host fires to every listener added.
     */
    public static class EventDispatcher {
        private final ArrayList<DragListener> dragListeners = new ArrayList<DragListener>();
        private final ArrayList<EffectListener> effectListeners = new ArrayList<EffectListener>();

        public void addDragListener(DragListener listener) {
            dragListeners.add(listener);
        }

        public void addEffectListener(EffectListener listener) {
            effectListeners.add(listener);
        }

        public void fireDragStart() {
            for (int i = 0; i < dragListeners.size(); i++) {
                dragListeners.get(i).onDragStart();
            }
        }

        public void fireDragEnd() {
            for (int i = 0; i < dragListeners.size(); i++) {
                dragListeners.get(i).onDragEnd();
            }
        }

        public void fireEffectStart() {
            for (int i = 0; i < effectListeners.size(); i++) {
                effectListeners.get(i).onEffectStart();
            }
        }

        public void fireEffectEnd() {
            for (int i = 0; i < effectListeners.size(); i++) {
                effectListeners.get(i).onEffectEnd();
            }
        }
    }

    /**
     * The theme's shared resources: the path loaders by the id of their Path element.
     */
    public static class ResourceManager {
        private final Map pathCache = new HashMap();

        public Map getPathCache() {
            return pathCache;
        }
    }

    /**
     * The name scripts call AnimationCommands by (CallFunc target).
     */
    public static final String ANIMATION = "Animation";

    private final Context context;
    private final ScriptEngine scriptEngine;
    private final File themeFolder;
    private final TouchDispatcher touchDispatcher = new TouchDispatcher();
    private final EventDispatcher eventDispatcher = new EventDispatcher();
    private final ResourceManager resourceManager = new ResourceManager();

    /**
     * @param context the Android context of the theme's package
     * @param scriptEngine the engine the theme's scripts were parsed into
     * @param themeFolder the folder of the theme's files (its XML, images, shaders, paths)
     */
    public ThemeContext(Context context, ScriptEngine scriptEngine, String themeFolder) {
        this.context = context;
        this.scriptEngine = scriptEngine;
        this.themeFolder = new File(themeFolder);
        // AnimationCommands makes script objects for this context, so only the context can hand it
        // to the engine
        scriptEngine.getFunctionRegistry().register(ANIMATION, new AnimationCommands(this));
    }

    public ScriptEngine getScriptEngine() {
        return scriptEngine;
    }

    public TouchDispatcher getTouchDispatcher() {
        return touchDispatcher;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /**
     * The text of the theme's file name, or null when it can't be read.
     */
    public String readAsset(String name) {
        InputStream in = null;
        try {
            in = new FileInputStream(new File(themeFolder, name));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The path data of the theme's SVG file name: its path elements' data as SvgParser reads it,
     * empty when the file has none or can't be read.
     */
    public String readPathFile(String path) {
        try (InputStream in = new FileInputStream(new File(themeFolder, path))) {
            return SvgParser.readPathData(in);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The theme's image file name, decoded, or null when there is none.
     */
    public Bitmap loadBitmap(String name) {
        return BitmapFactory.decodeFile(new File(themeFolder, name).getPath());
    }
}
