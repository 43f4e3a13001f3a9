/*
 * Motion, ageing, death and timed births all happen in step, which dispatchDraw runs at most once
 * per engine frame; step then hands the live particles to the shape as flat per-particle arrays.
 * The timer, startEmitter and boosting all share create, which copies each new particle's values
 * from the settings at that moment. So changing a start range, speed, size, scale or lifespan
 * affects only particles born later, while gravity, colours, fading times and the maximum act on
 * every live particle each frame. The particles list is the one state these share;
 * killAllParticleItems reaches it by shortening lives, so that step removes them.
 */
package com.engine.parser.core.scene.node.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.core.Engine;
import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.cmcm.gl.engine.color.GLColor;
import com.cmcm.gl.engine.texture.GLTexture;
import com.cmcm.gl.engine.upload.TextureUploader;

import java.util.ArrayList;
import java.util.Random;

/**
 * A 2D particle system. Once committed, every generatorInterval frames it brings to life the
 * generatorPercentagePerFrame share of its maximum (fractions carry over), startEmitter brings
 * emitterParticleCount at once and startBoosting fills it up on the next frame. A particle starts
 * at a random place, speed, size, turn and alpha within the given ranges, then each frame gains
 * the gravity, drifts with the floating speed, turns at its angular speed, fades in and out over
 * the fading times, goes from its start to its end size scale and colour, and dies at the end of
 * its life (lifespan frames, give or take the variance) or, if so set, off the screen. Times are
 * in frames. The shape draws the live particles where they are, as large, coloured and turned as
 * they are then; a new maximum holds from the next frame.
 */
public class ParticleSettings extends Shape {
    /**
     * The particleType that updateTexture draws as a radial glow; every other type, null included,
     * gets a solid disk.
     */
    private static final String HALO = "halo";

    /**
     * One live particle's state: rotation is its turn about z, kept beside rotationX and
     * rotationY; age counts the steps it has been through, and life is the age at which step
     * removes it.
     */
    private static class Particle {
        float x, y, z, speedX, speedY, speedZ, floatX, floatY;
        float rotation, angularX, angularY, angularZ, rotationX, rotationY;
        float width, height, startScale, endScale, startAlpha;
        int age, life;
    }

    private final Random random = new Random();
    /**
     * Live particles in birth order; create appends, so trimming from the end drops the newest
     * first.
     */
    private final ArrayList<Particle> particles = new ArrayList<Particle>();
    private String particleType;
    private int maxParticles;
    private boolean committed;
    private boolean boosting;
    /**
     * Steps since the timer last generated; it is reset to 0 on reaching generatorInterval, so an
     * interval of 3 generates on every third step.
     */
    private int sinceGeneration;
    /**
     * The fraction of a particle owed by earlier generations: 30 × 0.05 adds 1.5, create gets 1
     * and 0.5 waits, so the next generation makes 2.
     */
    private float pending;
    /**
     * The engine frame of the last step; starting it at the current frame keeps the first step out
     * of the frame the system was built in.
     */
    private int lastFrame;

    private int generatorInterval = 1;
    private float generatorPercentagePerFrame = 0.05f;
    private int emitterParticleCount = 10;
    private int particleLifespan = 60;
    private float particleLifeVariance;
    private float startXMin, startXMax, startYMin, startYMax, startZMin, startZMax;
    private float speedXMin, speedXMax, speedYMin, speedYMax, speedZMin, speedZMax;
    private float rotationMin, rotationMax;
    private int fadingIn, fadingOut;
    private float particleWidth = 16, particleWidthVariance, particleHeight = 16, particleHeightVariance;
    private boolean squareSize = true;
    private boolean crossFlip;
    private float startScale = 1, startScaleVariance, endScale = 1, endScaleVariance;
    private float gravityX, gravityY, gravityZ;
    private float floatingX, floatingXVariance, floatingY, floatingYVariance;
    private GLColor startColor = new GLColor(Color.WHITE);
    private GLColor endColor = new GLColor(Color.WHITE);
    private int startAlphaMin = 255, startAlphaMax = 255;
    private float angularX, angularXVariance, angularY, angularYVariance, angularZ, angularZVariance;
    private boolean disappearIfOutOfScreen;
    private boolean textureDoubleSide;

    /**
     * @param type the particles' look: "halo" a soft glow, any other a round dot, unless the element
     *            gives a texture
     * @param maxParticles the most particles alive at once
     */
    public ParticleSettings(String type, int maxParticles) {
        particleType = type;
        this.maxParticles = maxParticles;
        lastFrame = Engine.getFrameCount();
    }

    /**
     * Starts the system with the settings given.
     */
    public void commit() {
        // Births by the timer begin at the next step, and nothing turns them off again.
        committed = true;
    }

    /**
     * Uniform in [min, max); with min above max it runs from min down toward max, and equal bounds
     * give that value.
     */
    private float between(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    /**
     * Uniform within variance either side of value: 16 with 4 gives 12 up to just under 20, and a
     * zero variance gives value exactly.
     */
    private float around(float value, float variance) {
        return value + (random.nextFloat() * 2 - 1) * variance;
    }

    private void create(int count) {
        // Stops once the live count reaches maxParticles, so requests beyond the room are dropped,
        // not deferred.
        for (int i = 0; i < count && particles.size() < maxParticles; i++) {
            Particle p = new Particle();
            p.x = between(startXMin, startXMax);
            p.y = between(startYMin, startYMax);
            p.z = between(startZMin, startZMax);
            p.speedX = between(speedXMin, speedXMax);
            p.speedY = between(speedYMin, speedYMax);
            p.speedZ = between(speedZMin, speedZMax);
            p.floatX = around(floatingX, floatingXVariance);
            p.floatY = around(floatingY, floatingYVariance);
            p.rotation = between(rotationMin, rotationMax);
            p.angularX = around(angularX, angularXVariance);
            p.angularY = around(angularY, angularYVariance);
            p.angularZ = around(angularZ, angularZVariance);
            p.width = around(particleWidth, particleWidthVariance);
            // With squareSize the height copies the width drawn for this particle, and the height
            // settings go unused.
            p.height = squareSize ? p.width : around(particleHeight, particleHeightVariance);
            p.startScale = around(startScale, startScaleVariance);
            p.endScale = around(endScale, endScaleVariance);
            // Alpha settings are 0..255 and stored as 0..1, so 200 becomes about 0.78.
            p.startAlpha = between(startAlphaMin, startAlphaMax) / 255f;
            // Lifespan 60 with variance 10 gives 50 to 70 steps; the floor of 1 means a particle
            // is at least drawn in the step it was born and removed at the next.
            p.life = Math.max(1, Math.round(around(particleLifespan, particleLifeVariance)));
            particles.add(p);
        }
    }

    /**
     * Moves the particles on, once a frame however often the frame draws them.
     */
    @Override
    public void dispatchDraw() {
        // The engine's frame counter keys the step, so drawing the node twice in one frame doesn't
        // move or age particles twice.
        if (lastFrame != Engine.getFrameCount()) {
            lastFrame = Engine.getFrameCount();
            step();
        }
        super.dispatchDraw();
    }

    private void step() {
        // A lowered maximum is applied here, dropping the newest extras before anything moves.
        while (particles.size() > maxParticles) {
            particles.remove(particles.size() - 1);
        }
        // Walks backwards so that removing particle i leaves the unvisited lower indices in place.
        for (int i = particles.size() - 1; i >= 0; i--) {
            Particle p = particles.get(i);
            // Gravity changes the speed, then the speed and the constant floating drift move the
            // particle; the drift itself never gains gravity.
            p.speedX += gravityX;
            p.speedY += gravityY;
            p.speedZ += gravityZ;
            p.x += p.speedX + p.floatX;
            p.y += p.speedY + p.floatY;
            p.z += p.speedZ;
            p.rotationX += p.angularX;
            p.rotationY += p.angularY;
            p.rotation += p.angularZ;
            // Positions count from the screen's centre: a particle is off when it is more than
            // half of ScreenInfo's width or height away, and this only kills it when
            // disappearIfOutOfScreen is set.
            boolean off = Math.abs(p.x) > ScreenInfo.width / 2 || Math.abs(p.y) > ScreenInfo.height / 2;
            // Age grows before the test, so a particle with life 60 appears in 60 steps' arrays,
            // at ages 0 to 59.
            if (++p.age >= p.life || disappearIfOutOfScreen && off) {
                particles.remove(i);
            }
        }
        // Births happen only after commit; boosting replaces the timer for one step and leaves
        // sinceGeneration and pending untouched.
        if (committed) {
            if (boosting) {
                boosting = false;
                // create stops at the cap, so this tops the system up to maxParticles rather than
                // adding that many.
                create(maxParticles);
            } else if (++sinceGeneration >= generatorInterval) {
                sinceGeneration = 0;
                // maxParticles 100 at 0.05 adds 5 each generation; any part that create can't
                // place for lack of room is lost, and only the fraction below one is kept.
                pending += maxParticles * generatorPercentagePerFrame;
                create((int) pending);
                pending -= (int) pending;
            }
        }
        // Survivors and newborns are packed together in list order, with 3 position, 2 size, 4
        // colour and 3 rotation floats per particle.
        int count = particles.size();
        float[] xyz = new float[count * 3];
        float[] sizes = new float[count * 2];
        float[] colors = new float[count * 4];
        float[] rotations = new float[count * 3];
        for (int i = 0; i < count; i++) {
            Particle p = particles.get(i);
            // The share of life used, from 0 at birth to just under 1 at the last step; it drives
            // the scale and colour blends.
            float lived = p.age / (float) p.life;
            float fade = 1;
            // fadingIn 10 gives 0 at age 0 and 0.5 at age 5; a zero fading time never matches,
            // which keeps both divisions from being by zero.
            if (p.age < fadingIn) {
                fade = p.age / (float) fadingIn;
            } else if (p.life - p.age < fadingOut) {
                fade = (p.life - p.age) / (float) fadingOut;
            }
            float scale = p.startScale + (p.endScale - p.startScale) * lived;
            xyz[i * 3] = p.x;
            xyz[i * 3 + 1] = p.y;
            xyz[i * 3 + 2] = p.z;
            sizes[i * 2] = p.width * scale;
            sizes[i * 2 + 1] = p.height * scale;
            colors[i * 4] = startColor.r + (endColor.r - startColor.r) * lived;
            colors[i * 4 + 1] = startColor.g + (endColor.g - startColor.g) * lived;
            colors[i * 4 + 2] = startColor.b + (endColor.b - startColor.b) * lived;
            // Alpha multiplies three factors: the blended colour alpha, the particle's own start
            // alpha and the fade, e.g. 1 × 0.78 × 0.5 = 0.39.
            colors[i * 4 + 3] = (startColor.a + (endColor.a - startColor.a) * lived) * p.startAlpha * fade;
            rotations[i * 3] = p.rotationX;
            rotations[i * 3 + 1] = p.rotationY;
            rotations[i * 3 + 2] = p.rotation;
        }
        // The arrays are built fresh each step, so the shape gets exactly the live count.
        setVertices(xyz, count);
        setVertexLooks(sizes, colors, rotations);
    }

    /**
     * Makes the particles' own texture when the element gave none.
     */
    public void updateTexture() {
        // Runs only when no texture is set, so a texture the element set earlier is kept and a
        // repeat call draws nothing new.
        if (texture() == null) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (HALO.equals(particleType)) {
                // The gradient goes from white at the centre to transparent at the 32-pixel rim,
                // filling the circle inscribed in the 64-pixel square.
                paint.setShader(new RadialGradient(32, 32, 32, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
            } else {
                paint.setColor(Color.WHITE);
            }
            new Canvas(bitmap).drawCircle(32, 32, 32, paint);
            GLTexture particleTexture = new GLTexture(0);
            TextureUploader.uploadBitmap(particleTexture, bitmap, true, true);
            texture(particleTexture);
        }
    }

    /**
     * Kills every live particle: at once, or, with fadeOut, each by fading out from now.
     */
    public void killAllParticleItems(boolean fadeOut) {
        // Without fadeOut the list is emptied, and the loop below has nothing to shorten.
        if (!fadeOut) {
            particles.clear();
        }
        for (int i = 0; i < particles.size(); i++) {
            Particle p = particles.get(i);
            // Ends each life fadingOut steps from now unless it ends sooner: age 10, life 60 and
            // fadingOut 20 give life 30, so the fade starts with the next step; with fadingOut 0
            // the particle goes at the next step.
            p.life = Math.min(p.life, p.age + Math.max(1, fadingOut));
        }
    }

    public void startBoosting() {
        // Only raises a flag; the fill happens at the first step after commit, so a boost asked
        // for before commit waits for it.
        boosting = true;
    }

    /**
     * Brings emitterParticleCount particles to life now.
     */
    public void startEmitter() {
        // Births happen at once and ignore commit, but the new particles move only from the next
        // step.
        create(emitterParticleCount);
    }

    public void setGeneratorInterval(int n) {
        // 0 and 1 both generate on every step, since the counter reaches either after one
        // increment.
        generatorInterval = n;
    }

    public void setGeneratorPercentagePerFrame(float n) {
        // A share of maxParticles, not a count: 0.02 of 250 births 5 per generation.
        generatorPercentagePerFrame = n;
    }

    public void setIsParticleCrossFlip(boolean flip) {
        crossFlip = flip;
    }

    public void setIsParticleSquareSize(boolean square) {
        squareSize = square;
    }

    public void setMaxParticles(int n) {
        // Takes effect at the next step, which trims the list if the new maximum is lower; it also
        // scales the timer's births, which are a share of it.
        maxParticles = n;
    }

    public void setParticleEndColor(GLColor color) {
        // Read every step for all live particles, so a new colour shows at once on each of them.
        endColor = color;
    }

    public void setParticleEndSizeScale(float scale) {
        endScale = scale;
    }

    public void setParticleEndSizeScaleVariance(float variance) {
        endScaleVariance = variance;
    }

    public void setParticleFadingInAnimationTime(int time) {
        // In steps counted from birth; 0 turns the fade-in off.
        fadingIn = time;
    }

    public void setParticleFadingOutAnimationTime(int time) {
        // In steps before the end of life; it also sets how long killAllParticleItems with fadeOut
        // leaves each particle.
        fadingOut = time;
    }

    public void setParticleFloatingSpeedX(float speed) {
        floatingX = speed;
    }

    public void setParticleFloatingSpeedXVariance(float variance) {
        floatingXVariance = variance;
    }

    public void setParticleFloatingSpeedY(float speed) {
        floatingY = speed;
    }

    public void setParticleFloatingSpeedYVariance(float variance) {
        floatingYVariance = variance;
    }

    public void setParticleGravityX(float gravity) {
        // Added to every live particle's speed each step, so it acts on particles already in
        // flight.
        gravityX = gravity;
    }

    public void setParticleGravityY(float gravity) {
        gravityY = gravity;
    }

    public void setParticleGravityZ(float gravity) {
        gravityZ = gravity;
    }

    public void setParticleHeight(float height) {
        particleHeight = height;
    }

    public void setParticleHeightVariance(float variance) {
        particleHeightVariance = variance;
    }

    public void setParticleLifespan(int lifespan) {
        // In steps, and read only when a particle is born, so live particles keep their lives.
        particleLifespan = lifespan;
    }

    public void setParticleLifeVariance(float variance) {
        particleLifeVariance = variance;
    }

    public void setParticleStartAlphaMax(int alpha) {
        // On the 0..255 scale, like startAlphaMin; each particle draws its alpha uniformly between
        // the two.
        startAlphaMax = alpha;
    }

    public void setParticleStartAlphaMin(int alpha) {
        startAlphaMin = alpha;
    }

    public void setParticleStartColor(GLColor color) {
        startColor = color;
    }

    public void setParticleStartPositionXMax(float x) {
        startXMax = x;
    }

    public void setParticleStartPositionXMin(float x) {
        startXMin = x;
    }

    public void setParticleStartPositionYMax(float y) {
        startYMax = y;
    }

    public void setParticleStartPositionYMin(float y) {
        startYMin = y;
    }

    public void setParticleStartPositionZMax(float z) {
        startZMax = z;
    }

    public void setParticleStartPositionZMin(float z) {
        startZMin = z;
    }

    public void setParticleStartRotationMax(float rotation) {
        rotationMax = rotation;
    }

    public void setParticleStartRotationMin(float rotation) {
        rotationMin = rotation;
    }

    public void setParticleStartSizeScale(float scale) {
        startScale = scale;
    }

    public void setParticleStartSizeScaleVariance(float variance) {
        startScaleVariance = variance;
    }

    public void setParticleStartSpeedXMax(float speed) {
        speedXMax = speed;
    }

    public void setParticleStartSpeedXMin(float speed) {
        speedXMin = speed;
    }

    public void setParticleStartSpeedYMax(float speed) {
        speedYMax = speed;
    }

    public void setParticleStartSpeedYMin(float speed) {
        speedYMin = speed;
    }

    public void setParticleStartSpeedZMax(float speed) {
        speedZMax = speed;
    }

    public void setParticleStartSpeedZMin(float speed) {
        speedZMin = speed;
    }

    public void setParticleType(String type) {
        // Read only by updateTexture, so it changes the look only if that runs afterwards while no
        // texture is set.
        particleType = type;
    }

    public void setParticleWidth(float width) {
        particleWidth = width;
    }

    public void setParticleWidthVariance(float variance) {
        particleWidthVariance = variance;
    }

    public void setParticleAbsAngularSpeedX(float speed) {
        angularX = speed;
    }

    public void setParticleAbsAngularSpeedY(float speed) {
        angularY = speed;
    }

    public void setParticleAbsAngularSpeedZ(float speed) {
        angularZ = speed;
    }

    public void setParticleAbsAngularSpeedXVariance(float variance) {
        angularXVariance = variance;
    }

    public void setParticleAbsAngularSpeedYVariance(float variance) {
        angularYVariance = variance;
    }

    public void setParticleAbsAngularSpeedZVariance(float variance) {
        angularZVariance = variance;
    }

    public void setEmitterParticleCount(int count) {
        // The number startEmitter asks for, still limited by the room left under maxParticles.
        emitterParticleCount = count;
    }

    public void setIsParticleDisappearedIfOutofScreen(boolean disappear) {
        // Checked every step against all live particles.
        disappearIfOutOfScreen = disappear;
    }

    public void setIsTextureDoubleSide(boolean doubleSide) {
        textureDoubleSide = doubleSide;
    }
}
