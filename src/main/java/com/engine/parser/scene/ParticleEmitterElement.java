package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.scene.particle.emitter.ParticleConfig;

import java.util.Map;

/**
 * Particles born one each draw within the radius of the centre, each living survivalDuration
 * draws, at most maximum at once.
 */
public class ParticleEmitterElement extends TexturedWidget {
    public static final String RADIUS = "radius";

    protected Shape node;

    public ParticleEmitterElement(ThemeContext context, int maximum, int survivalDuration, float size) {
        super(context);
        initNode(maximum, survivalDuration, size);
    }

    /**
     * Makes the node that emits and draws the particles.
     */
    public void initNode(int maximum, int survivalDuration, float size) {
        node = new ParticleConfig(maximum, size, 0, 1, 0, 0, 1, survivalDuration);
        setSceneNode(node);
    }

    public void setRadius(float radius) {
        node.setRadius(radius);
    }

    @Override
    public void setScale(float scale) {
        node.setScale(scale);
    }

    public static ParticleEmitterElement applyParams(Map params, ParticleEmitterElement element) {
        TexturedWidget.applyAttributes(params, element);
        if (params.containsKey(RADIUS)) {
            element.setRadius(Float.parseFloat((String) params.get(RADIUS)));
        }
        return element;
    }
}
