package com.engine.parser.core.scene.anim;

import android.os.SystemClock;

import com.engine.parser.core.scene.animation.AnimatorCallback;
import com.engine.parser.core.scene.animation.RepeatAnimator;
import com.engine.parser.scene.SceneObject;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

/**
 * Takes values of its object from start to end in a time, through the object's own commands. The
 * time runs from the first draw after the animation is added; at its end the animation plays again
 * while repeats are left, else it removes itself from the object.
 */
public class Animation implements RepeatAnimator, AnimatorCallback {
    /**
     * Each type and the commands it sets, one for each of its values.
     */
    private static final String[][] TYPES = {
            {"Alpha", SceneObject.SET_ALPHA_CMD},
            {"Scale", SceneObject.SET_SCALE_CMD},
            {"Move", SceneObject.SET_X_CMD, SceneObject.SET_Y_CMD, SceneObject.SET_Z_CMD},
            {"Rotate", SceneObject.SET_ROTATION_X_CMD, SceneObject.SET_ROTATION_Y_CMD, SceneObject.SET_ROTATION_Z_CMD},
    };

    protected String[] commands;
    protected float[] from;
    protected float[] to;
    protected long duration;
    protected SceneObject object;
    private int repeatCount;
    private int repeated;
    private long startTime = -1;
    private boolean stopped;

    protected Animation(String[] commands, float[] from, float[] to, long duration) {
        this.commands = commands;
        this.from = from;
        this.to = to;
        this.duration = duration;
    }

    /**
     * @param type Alpha, Scale, Move (x, y, z) or Rotate (degrees about x, y, z)
     * @param args the start values, the end values and the time in milliseconds, comma-separated:
     *             Alpha "0,1,500" fades in in half a second, Move "0,0,0,100,0,0,1000" moves 100 to
     *             the right in a second
     */
    public static Animation create(String type, String args) {
        for (String[] known : TYPES) {
            if (known[0].equals(type)) {
                int n = known.length - 1;
                String[] parts = args.split(",");
                String[] commands = new String[n];
                float[] from = new float[n];
                float[] to = new float[n];
                for (int i = 0; i < n; i++) {
                    commands[i] = known[i + 1];
                    from[i] = Float.parseFloat(parts[i].trim());
                    to[i] = Float.parseFloat(parts[n + i].trim());
                }
                return new Animation(commands, from, to, (long) Float.parseFloat(parts[2 * n].trim()));
            }
        }
        throw new IllegalArgumentException("unknown animation " + type);
    }

    @Override
    public void attach(SceneObject object) {
        this.object = object;
        startTime = -1;
        repeated = 0;
        stopped = false;
    }

    @Override
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    @Override
    public void stop() {
        stopped = true;
    }

    /**
     * An animation keeps to its own clock and takes no events.
     */
    @Override
    public void onNotify(int event) {
    }

    @Override
    public void update() {
        if (stopped) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (startTime < 0) {
            startTime = now;
        }
        if (apply(now - startTime)) {
            if (repeatCount < 0 || repeated < repeatCount) {
                repeated++;
                startTime = now;
            } else {
                object.scheduleRemoval(this);
            }
        }
    }

    /**
     * What the commands act on.
     */
    protected CommandHandler getTarget() {
        return object;
    }

    /**
     * Sets the values for the time elapsed since the start.
     *
     * @return whether the time is over
     */
    protected boolean apply(long elapsed) {
        float done = duration > 0 ? Math.min(1f, elapsed / (float) duration) : 1f;
        for (int i = 0; i < commands.length; i++) {
            getTarget().invokeCommand(commands[i], new Value(from[i] + (to[i] - from[i]) * done));
        }
        return done >= 1f;
    }
}
