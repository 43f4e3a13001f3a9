package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.engine.parser.core.ThemeContext;

import java.util.Map;
import java.util.Random;

/**
 * Streaks of light falling across the screen: initcount at first, then createSpeed more each frame
 * while fewer than maximum fall. Each starts at a random place along the top, falls "speed" each
 * frame (a tenth of its length unless given) and is gone below the bottom. The shape draws each as
 * a line from its head to its tail, width wide; particleAlpha (0 to 255) is the element's alpha.
 */
public class ParticleLinesElement extends TexturedWidget {
    public static final String SPEED = "speed";
    /** the fall's slant: across for each step down */
    private static final float SLANT = 0.5f;

    private final Random random = new Random();
    private final int maximum;
    private final int createSpeed;
    private final float length;
    private float speed;
    /** x, y of each falling streak's head */
    private final float[] heads;
    private int count;

    public ParticleLinesElement(ThemeContext context, int maximum, int initcount, float width, float length,
                                int createSpeed, float particleAlpha) {
        super(context, new Shape());
        this.maximum = maximum;
        this.createSpeed = createSpeed;
        ((Shape) getSceneNode()).setPointSize(width);
        this.length = length;
        this.speed = length / 10;
        this.heads = new float[maximum * 2];
        getSceneNode().alpha(particleAlpha / 255f);
        create(initcount);
        updateShape();
    }

    public static ParticleLinesElement applyParams(Map params, ParticleLinesElement element) {
        TexturedWidget.applyAttributes(params, element);
        if (params.containsKey(SPEED)) {
            element.speed = Float.parseFloat((String) params.get(SPEED));
        }
        return element;
    }

    private void create(int n) {
        for (int i = 0; i < n && count < maximum; i++, count++) {
            heads[count * 2] = (random.nextFloat() - 0.5f) * ScreenInfo.width * (1 + SLANT);
            heads[count * 2 + 1] = ScreenInfo.height / 2 + length;
        }
    }

    @Override
    protected void step() {
        for (int i = count - 1; i >= 0; i--) {
            heads[i * 2] -= speed * SLANT;
            heads[i * 2 + 1] -= speed;
            if (heads[i * 2 + 1] < -ScreenInfo.height / 2) {
                count--;
                heads[i * 2] = heads[count * 2];
                heads[i * 2 + 1] = heads[count * 2 + 1];
            }
        }
        create(createSpeed);
        updateShape();
    }

    private void updateShape() {
        float[] lines = new float[count * 6];
        float tailX = length * SLANT / (float) Math.sqrt(1 + SLANT * SLANT);
        float tailY = length / (float) Math.sqrt(1 + SLANT * SLANT);
        for (int i = 0; i < count; i++) {
            lines[i * 6] = heads[i * 2];
            lines[i * 6 + 1] = heads[i * 2 + 1];
            lines[i * 6 + 3] = heads[i * 2] + tailX;
            lines[i * 6 + 4] = heads[i * 2 + 1] + tailY;
        }
        ((Shape) getSceneNode()).setVertices(lines, count * 2);
    }
}
