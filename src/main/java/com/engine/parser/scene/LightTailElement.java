package com.engine.parser.scene;

import android.graphics.PathMeasure;

import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.svg.PathLoader;

import java.util.ArrayList;

/**
 * A light that runs along its first path, from the start distance on, a STEPS-th of the path each
 * frame and again from the path's start at its end, textured with the named image. Its node draws
 * the last TAIL places it passed, the newest last.
 */
public class LightTailElement extends TexturedWidget {
    private static final int STEPS = 60;
    private static final int TAIL = 10;

    private final ArrayList<float[]> tail = new ArrayList<float[]>();
    private float distance;
    private PathMeasure measure;

    public LightTailElement(ThemeContext context, float start, String texture) {
        super(context, new Shape());
        distance = start;
        setTextureName(texture);
    }

    @Override
    protected void step() {
        if (paths.isEmpty()) {
            return;
        }
        if (measure == null) {
            measure = new PathMeasure(((PathLoader) paths.get(0)).getPath(), false);
        }
        float[] place = new float[2];
        measure.getPosTan(distance, place, null);
        tail.add(place);
        if (tail.size() > TAIL) {
            tail.remove(0);
        }
        distance += measure.getLength() / STEPS;
        if (distance > measure.getLength()) {
            distance -= measure.getLength();
        }
        float[] xyz = new float[tail.size() * 3];
        for (int i = 0; i < tail.size(); i++) {
            xyz[i * 3] = tail.get(i)[0];
            xyz[i * 3 + 1] = tail.get(i)[1];
        }
        ((Shape) getSceneNode()).setVertices(xyz, tail.size());
    }
}
