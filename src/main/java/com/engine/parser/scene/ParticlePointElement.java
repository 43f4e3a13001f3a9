package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.engine.parser.core.ThemeContext;

import java.util.Random;

/**
 * count points of light, each at a random place of the screen for duration frames (60 unless set),
 * then at another place; they start at random points of their time.
 */
public class ParticlePointElement extends TexturedWidget {
    private final Random random = new Random();
    private final float[] points;
    private final int[] ages;
    private int duration = 60;

    public ParticlePointElement(ThemeContext context, int count, float size) {
        super(context, new Shape());
        points = new float[count * 3];
        ages = new int[count];
        for (int i = 0; i < count; i++) {
            place(i);
        }
        setDuration(duration);
        ((Shape) getSceneNode()).setVertices(points, count);
        ((Shape) getSceneNode()).setPointSize(size);
    }

    /**
     * The points start at random ages within the duration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        for (int i = 0; i < ages.length; i++) {
            ages[i] = random.nextInt(duration);
        }
    }

    private void place(int i) {
        points[i * 3] = (random.nextFloat() - 0.5f) * ScreenInfo.width;
        points[i * 3 + 1] = (random.nextFloat() - 0.5f) * ScreenInfo.height;
        ages[i] = 0;
    }

    /**
     * Ages the points.
     */
    @Override
    protected void step() {
        for (int i = 0; i < ages.length; i++) {
            if (++ages[i] >= duration) {
                place(i);
            }
        }
    }
}
