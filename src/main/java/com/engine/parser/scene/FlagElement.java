package com.engine.parser.scene;

import com.engine.parser.core.ThemeContext;

/**
 * A flag: water of its size into which each draw drops a line of ripples down the pole, its left
 * edge, one each gridUnit, their height (the displacement) following a sine, so waves run across.
 */
public class FlagElement extends RippleWaterWidget {
    private static final float WAVE_STEP = 0.2f;

    private final float height;
    private final int gridUnit;
    private float amplitude = 1;
    private int wave;

    public FlagElement(ThemeContext context, float width, float height, int gridUnit) {
        super(context, width, height);
        this.height = height;
        this.gridUnit = Math.max(1, gridUnit);
    }

    /**
     * The height of the highest waves.
     */
    @Override
    public void displace(float displacement) {
        amplitude = displacement;
    }

    @Override
    public void onBeforeDraw() {
        super.onBeforeDraw();
        super.displace(amplitude * (float) Math.sin(wave++ * WAVE_STEP));
        for (float y = 0; y <= height; y += gridUnit) {
            touch(0, y);
        }
    }
}
