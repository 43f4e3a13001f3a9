package com.engine.parser.core.scene.particle.emitter;

import com.cmcm.gl.engine.c3dengine.core.Engine;
import com.cmcm.gl.engine.c3dengine.primitives.Shape;

import java.util.ArrayList;
import java.util.Random;

/**
 * Particles that spiral out from a centre. initcount are born at once, and again on reset; then
 * createSpeed more each frame while fewer than maximum live (0 sets no bound). Each is born at a
 * random angle within the radius of the centre, goes force further out and turns a little each
 * frame, and dies after lifespan frames. The shape draws the live ones, size wide, where they are.
 */
public class ParticleConfig extends Shape {
    /** the turn of each particle in a frame, in radians */
    private static final float TURN = 0.05f;

    private final Random random = new Random();
    private final int maximum;
    private final int initcount;
    private final float force;
    private final float centerX;
    private final float centerY;
    private final int createSpeed;
    private final int lifespan;
    /** the angle, distance from the centre and age of each live particle */
    private final ArrayList<float[]> particles = new ArrayList<float[]>();
    private int lastFrame;

    public ParticleConfig(int maximum, float size, int initcount, float force, float centerX, float centerY,
                          int createSpeed, int lifespan) {
        this.maximum = maximum;
        setPointSize(size);
        this.initcount = initcount;
        this.force = force;
        this.centerX = centerX;
        this.centerY = centerY;
        this.createSpeed = createSpeed;
        this.lifespan = lifespan;
        lastFrame = Engine.getFrameCount();
        reset();
    }

    public void reset() {
        particles.clear();
        create(initcount);
        updateVertices();
    }

    private void create(int count) {
        for (int i = 0; i < count && (maximum <= 0 || particles.size() < maximum); i++) {
            particles.add(new float[]{(float) (random.nextFloat() * 2 * Math.PI), random.nextFloat() * radius, 0});
        }
    }

    /**
     * Moves the particles on, once a frame however often the frame draws them.
     */
    @Override
    public void dispatchDraw() {
        if (lastFrame != Engine.getFrameCount()) {
            lastFrame = Engine.getFrameCount();
            for (int i = particles.size() - 1; i >= 0; i--) {
                float[] particle = particles.get(i);
                if (++particle[2] >= lifespan) {
                    particles.remove(i);
                } else {
                    particle[0] += TURN;
                    particle[1] += force;
                }
            }
            create(createSpeed);
            updateVertices();
        }
        super.dispatchDraw();
    }

    private void updateVertices() {
        float[] xyz = new float[particles.size() * 3];
        for (int i = 0; i < particles.size(); i++) {
            float[] particle = particles.get(i);
            xyz[i * 3] = centerX + particle[1] * (float) Math.cos(particle[0]);
            xyz[i * 3 + 1] = centerY + particle[1] * (float) Math.sin(particle[0]);
        }
        setVertices(xyz, particles.size());
    }
}
