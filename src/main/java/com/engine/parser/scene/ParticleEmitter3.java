/*
 * Lets theme layouts and scripts configure a particle emitter by wrapping a ParticleSettings scene
 * node in a textured widget. The constructor builds the node and keeps a typed reference to it,
 * and each configuration method passes one value straight to that node. Layout attributes arrive
 * as a map of strings that applyAttributes parses in a fixed order and then commits once. Script
 * commands arrive by name through invokeCommand, which converts the float, string or boolean
 * argument, calls the matching method and then always passes the call on to the base widget.
 * Drawing and texture updates run the base widget's step first and the node's step second.
 */
package com.engine.parser.scene;

import android.graphics.Color;

import com.cmcm.gl.engine.color.GLColor;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.scene.node.particle.ParticleSettings;

import java.util.Map;

import theme_engine.script.CommandParser;

/**
 * Scene widget for a particle emitter. Every setter only forwards to the ParticleSettings node
 * created in the constructor. Settings arrive two ways: from the attribute map in applyAttributes,
 * or from script commands in invokeCommand.
 */
public class ParticleEmitter3 extends TexturedWidget {
    /**
     * The same node the base class holds as sceneNode, typed as ParticleSettings so the forwarding
     * methods need no cast. It is assigned once in the constructor and never replaced, so every
     * method in this class configures that one node.
     */
    private final ParticleSettings model;
    /**
     * The KEY_* constants name layout attributes and the KEY_SET_* constants name script commands.
     * applyAttributes and invokeCommand match string literals, not these constants, so renaming a
     * constant changes neither parser.
     */
    public static final String KEY_GENERATOR_INTERVAL = "generatorInterval";
    public static final String KEY_GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";
    public static final String KEY_IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";
    public static final String KEY_IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
    /**
     * The attribute and the command for the particle limit are spelled differently: a layout uses
     * particlesMax, while a script uses setMaxParticles. Both reach the same setter.
     */
    public static final String KEY_PARTICLES_MAX = "particlesMax";
    public static final String KEY_PARTICLE_END_COLOR = "particleEndColor";
    public static final String KEY_PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
    public static final String KEY_PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
    public static final String KEY_PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
    public static final String KEY_PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
    public static final String KEY_PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
    public static final String KEY_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
    public static final String KEY_PARTICLE_GRAVITY_X = "particleGravityX";
    public static final String KEY_PARTICLE_GRAVITY_Y = "particleGravityY";
    public static final String KEY_PARTICLE_GRAVITY_Z = "particleGravityZ";
    public static final String KEY_PARTICLE_HEIGHT = "particleHeight";
    public static final String KEY_PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
    public static final String KEY_PARTICLE_LIFESPAN = "particleLifespan";
    public static final String KEY_PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
    public static final String KEY_PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
    public static final String KEY_PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
    public static final String KEY_PARTICLE_START_COLOR = "particleStartColor";
    public static final String KEY_PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
    public static final String KEY_PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
    public static final String KEY_PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
    public static final String KEY_PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
    public static final String KEY_PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
    public static final String KEY_PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
    public static final String KEY_PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";
    public static final String KEY_PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
    public static final String KEY_PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
    public static final String KEY_PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
    public static final String KEY_PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
    public static final String KEY_PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
    public static final String KEY_PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
    public static final String KEY_PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
    public static final String KEY_PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";
    public static final String KEY_PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
    /**
     * The particle type is the only string setting that is not a colour; both paths hand it to the
     * node unparsed.
     */
    public static final String KEY_PARTICLE_TYPE = "particleType";
    public static final String KEY_PARTICLE_WIDTH = "particleWidth";
    public static final String KEY_PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
    public static final String KEY_SET_GENERATOR_INTERVAL = "setGeneratorInterval";
    public static final String KEY_SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
    public static final String KEY_SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
    public static final String KEY_SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
    public static final String KEY_SET_MAX_PARTICLES = "setMaxParticles";
    public static final String KEY_SET_PARTICLE_END_COLOR = "setParticleEndColor";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
    public static final String KEY_SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
    public static final String KEY_SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    /**
     * Despite its attribute-style name, this holds the set-prefixed text, the same as
     * KEY_SET_PARTICLE_FLOATING_SPEED_X_VARIANCE. applyAttributes looks up exactly that text, so a
     * layout must write setParticleFloatingSpeedXVariance for the X variance but
     * particleFloatingSpeedYVariance for the Y variance.
     */
    public static final String KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
    public static final String KEY_SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
    public static final String KEY_SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
    public static final String KEY_SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
    public static final String KEY_SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
    public static final String KEY_SET_PARTICLE_HEIGHT = "setParticleHeight";
    public static final String KEY_SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
    public static final String KEY_SET_PARTICLE_LIFESPAN = "setParticleLifespan";
    public static final String KEY_SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
    public static final String KEY_SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
    public static final String KEY_SET_PARTICLE_START_COLOR = "setParticleStartColor";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
    public static final String KEY_SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
    public static final String KEY_SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
    public static final String KEY_SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
    public static final String KEY_SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
    public static final String KEY_SET_PARTICLE_TYPE = "setParticleType";
    public static final String KEY_SET_PARTICLE_WIDTH = "setParticleWidth";
    public static final String KEY_SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
    /**
     * The angular speed settings and the remaining command names from here on, apart from
     * setEmitterParticleCount, have no branch in applyAttributes. They can only be set from a
     * script or by calling the methods directly.
     */
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
    public static final String KEY_SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
    public static final String KEY_SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
    public static final String KEY_SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";
    public static final String KEY_KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
    public static final String KEY_START_BOOSTING = "startBoosting";
    public static final String KEY_START_EMITTER = "startEmitter";
    /**
     * A layout's emitterCount attribute and the setEmitterParticleCount command both feed
     * setEmitterParticleCount.
     */
    public static final String KEY_EMITTER_COUNT = "emitterCount";
    public static final String KEY_SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
    public static final String TYPE = "type";
    
    public ParticleEmitter3(ThemeContext context, String uri, int id) {
        // The node is created inline so that it can be handed to the base constructor, which
        // stores it as sceneNode.
        super(context, new ParticleSettings(uri, id));
        // Reads back the node just passed to super. The cast holds as long as the base constructor
        // keeps that same node in sceneNode.
        this.model = (ParticleSettings)this.sceneNode;
    }
    
    /**
     * Takes whole units. A layout value must parse as an int, while a script value is a float
     * truncated toward zero before it gets here.
     */
    public void setGeneratorInterval(final int generatorInterval) {
        this.model.setGeneratorInterval(generatorInterval);
    }
    
    /**
     * Unlike the interval, this is a float on both paths, so fractional values such as 0.25 pass
     * through intact.
     */
    public void setGeneratorPercentagePerFrame(final float generatorPercentagePerFrame) {
        this.model.setGeneratorPercentagePerFrame(generatorPercentagePerFrame);
    }
    
    public void setIsParticleCrossFlip(final boolean isParticleCrossFlip) {
        this.model.setIsParticleCrossFlip(isParticleCrossFlip);
    }
    
    public void setIsParticleSquareSize(final boolean isParticleSquareSize) {
        this.model.setIsParticleSquareSize(isParticleSquareSize);
    }
    
    /**
     * Layout value "200" arrives as 200, and a script argument of 200.9 also arrives as 200
     * because invokeCommand casts to int.
     */
    public void setMaxParticles(final int maxParticles) {
        this.model.setMaxParticles(maxParticles);
    }
    
    /**
     * Both paths build the GLColor from an Android colour int produced by Color.parseColor, so any
     * string that parser accepts is usable here.
     */
    public void setParticleEndColor(final GLColor particleEndColor) {
        this.model.setParticleEndColor(particleEndColor);
    }
    
    public void setParticleEndSizeScale(final float particleEndSizeScale) {
        this.model.setParticleEndSizeScale(particleEndSizeScale);
    }
    
    public void setParticleEndSizeScaleVariance(final float particleEndSizeScaleVariance) {
        this.model.setParticleEndSizeScaleVariance(particleEndSizeScaleVariance);
    }
    
    /**
     * The fading times are ints, so fractional script arguments lose their fraction, and a layout
     * value with a decimal point throws instead.
     */
    public void setParticleFadingInAnimationTime(final int particleFadingInAnimationTime) {
        this.model.setParticleFadingInAnimationTime(particleFadingInAnimationTime);
    }
    
    public void setParticleFadingOutAnimationTime(final int particleFadingOutAnimationTime) {
        this.model.setParticleFadingOutAnimationTime(particleFadingOutAnimationTime);
    }
    
    public void setParticleFloatingSpeedX(final float particleFloatingSpeedX) {
        this.model.setParticleFloatingSpeedX(particleFloatingSpeedX);
    }
    
    /**
     * The only setting whose layout attribute key carries the set prefix, as noted at its
     * constant.
     */
    public void setParticleFloatingSpeedXVariance(final float particleFloatingSpeedXVariance) {
        this.model.setParticleFloatingSpeedXVariance(particleFloatingSpeedXVariance);
    }
    
    public void setParticleFloatingSpeedY(final float particleFloatingSpeedY) {
        this.model.setParticleFloatingSpeedY(particleFloatingSpeedY);
    }
    
    public void setParticleFloatingSpeedYVariance(final float particleFloatingSpeedYVariance) {
        this.model.setParticleFloatingSpeedYVariance(particleFloatingSpeedYVariance);
    }
    
    public void setParticleGravityX(final float particleGravityX) {
        this.model.setParticleGravityX(particleGravityX);
    }
    
    public void setParticleGravityY(final float particleGravityY) {
        this.model.setParticleGravityY(particleGravityY);
    }
    
    public void setParticleGravityZ(final float particleGravityZ) {
        this.model.setParticleGravityZ(particleGravityZ);
    }
    
    public void setParticleHeight(final float particleHeight) {
        this.model.setParticleHeight(particleHeight);
    }
    
    public void setParticleHeightVariance(final float particleHeightVariance) {
        this.model.setParticleHeightVariance(particleHeightVariance);
    }
    
    /**
     * The lifespan is an int but its variance below is a float, so a layout may write
     * particleLifeVariance as 0.5 but particleLifespan only as a whole number.
     */
    public void setParticleLifespan(final int particleLifespan) {
        this.model.setParticleLifespan(particleLifespan);
    }
    
    public void setParticleLifeVariance(final float particleLifeVariance) {
        this.model.setParticleLifeVariance(particleLifeVariance);
    }
    
    /**
     * Start alpha bounds are ints on both paths. This class does not check that min is at most max
     * or that either lies in any range.
     */
    public void setParticleStartAlphaMax(final int particleStartAlphaMax) {
        this.model.setParticleStartAlphaMax(particleStartAlphaMax);
    }
    
    public void setParticleStartAlphaMin(final int particleStartAlphaMin) {
        this.model.setParticleStartAlphaMin(particleStartAlphaMin);
    }
    
    public void setParticleStartColor(final GLColor particleStartColor) {
        this.model.setParticleStartColor(particleStartColor);
    }
    
    /**
     * Position, speed and rotation ranges are each set as separate min and max values. No method
     * here enforces min not above max, so the node receives whatever pair it is given.
     */
    public void setParticleStartPositionXMax(final float particleStartPositionXMax) {
        this.model.setParticleStartPositionXMax(particleStartPositionXMax);
    }
    
    public void setParticleStartPositionXMin(final float particleStartPositionXMin) {
        this.model.setParticleStartPositionXMin(particleStartPositionXMin);
    }
    
    public void setParticleStartPositionYMax(final float particleStartPositionYMax) {
        this.model.setParticleStartPositionYMax(particleStartPositionYMax);
    }
    
    public void setParticleStartPositionYMin(final float particleStartPositionYMin) {
        this.model.setParticleStartPositionYMin(particleStartPositionYMin);
    }
    
    public void setParticleStartPositionZMax(final float particleStartPositionZMax) {
        this.model.setParticleStartPositionZMax(particleStartPositionZMax);
    }
    
    public void setParticleStartPositionZMin(final float particleStartPositionZMin) {
        this.model.setParticleStartPositionZMin(particleStartPositionZMin);
    }
    
    public void setParticleStartRotationMax(final float particleStartRotationMax) {
        this.model.setParticleStartRotationMax(particleStartRotationMax);
    }
    
    public void setParticleStartRotationMin(final float particleStartRotationMin) {
        this.model.setParticleStartRotationMin(particleStartRotationMin);
    }
    
    public void setParticleStartSizeScale(final float particleStartSizeScale) {
        this.model.setParticleStartSizeScale(particleStartSizeScale);
    }
    
    public void setParticleStartSizeScaleVariance(final float particleStartSizeScaleVariance) {
        this.model.setParticleStartSizeScaleVariance(particleStartSizeScaleVariance);
    }
    
    public void setParticleStartSpeedXMax(final float particleStartSpeedXMax) {
        this.model.setParticleStartSpeedXMax(particleStartSpeedXMax);
    }
    
    public void setParticleStartSpeedXMin(final float particleStartSpeedXMin) {
        this.model.setParticleStartSpeedXMin(particleStartSpeedXMin);
    }
    
    public void setParticleStartSpeedYMax(final float particleStartSpeedYMax) {
        this.model.setParticleStartSpeedYMax(particleStartSpeedYMax);
    }
    
    public void setParticleStartSpeedYMin(final float particleStartSpeedYMin) {
        this.model.setParticleStartSpeedYMin(particleStartSpeedYMin);
    }
    
    public void setParticleStartSpeedZMax(final float particleStartSpeedZMax) {
        this.model.setParticleStartSpeedZMax(particleStartSpeedZMax);
    }
    
    public void setParticleStartSpeedZMin(final float particleStartSpeedZMin) {
        this.model.setParticleStartSpeedZMin(particleStartSpeedZMin);
    }
    
    /**
     * The string reaches the node as given, including an empty string or, from a layout map
     * holding a null value, null.
     */
    public void setParticleType(final String particleType) {
        this.model.setParticleType(particleType);
    }
    
    public void setParticleWidth(final float particleWidth) {
        this.model.setParticleWidth(particleWidth);
    }
    
    public void setParticleWidthVariance(final float particleWidthVariance) {
        this.model.setParticleWidthVariance(particleWidthVariance);
    }
    
    /**
     * The angular speed setters are reachable from scripts and direct calls only; applyAttributes
     * has no key for them.
     */
    public void setParticleAbsAngularSpeedX(final float particleAbsAngularSpeedX) {
        this.model.setParticleAbsAngularSpeedX(particleAbsAngularSpeedX);
    }
    
    public void setParticleAbsAngularSpeedY(final float particleAbsAngularSpeedY) {
        this.model.setParticleAbsAngularSpeedY(particleAbsAngularSpeedY);
    }
    
    public void setParticleAbsAngularSpeedZ(final float particleAbsAngularSpeedZ) {
        this.model.setParticleAbsAngularSpeedZ(particleAbsAngularSpeedZ);
    }
    
    public void setParticleAbsAngularSpeedXVariance(final float particleAbsAngularSpeedXVariance) {
        this.model.setParticleAbsAngularSpeedXVariance(particleAbsAngularSpeedXVariance);
    }
    
    public void setParticleAbsAngularSpeedYVariance(final float particleAbsAngularSpeedYVariance) {
        this.model.setParticleAbsAngularSpeedYVariance(particleAbsAngularSpeedYVariance);
    }
    
    public void setParticleAbsAngularSpeedZVariance(final float particleAbsAngularSpeedZVariance) {
        this.model.setParticleAbsAngularSpeedZVariance(particleAbsAngularSpeedZVariance);
    }
    
    /**
     * Fed by the emitterCount layout attribute and by the setEmitterParticleCount command, the
     * latter truncating its float argument to an int.
     */
    public void setEmitterParticleCount(final int emitterParticleCount) {
        this.model.setEmitterParticleCount(emitterParticleCount);
    }
    
    public void setIsParticleDisappearedIfOutofScreen(final boolean isParticleDisappearedIfOutofScreen) {
        this.model.setIsParticleDisappearedIfOutofScreen(isParticleDisappearedIfOutofScreen);
    }
    
    public void setIsTextureDoubleSide(final boolean isTextureDoubleSide) {
        this.model.setIsTextureDoubleSide(isTextureDoubleSide);
    }
    
    /**
     * The boolean is forwarded as is. From a script it comes from the argument's booleanValue.
     */
    public void killAllParticleItems(final boolean killAllParticleItems) {
        this.model.killAllParticleItems(killAllParticleItems);
    }
    
    /**
     * Takes no arguments on either the direct or the script path.
     */
    public void startBoosting() {
        this.model.startBoosting();
    }
    
    // The first value pins the X start range, the second the Y start range, before emitting.
    public void startEmitter(final float x, final float y) {
        // Setting min and max to one value collapses each range to a point. For example,
        // startEmitter(120, 40) leaves X min and max at 120 and Y min and max at 40, and these
        // stay in the node afterwards, so later emissions keep starting there until changed. The Z
        // range is left as it was.
        this.model.setParticleStartPositionXMin(x);
        this.model.setParticleStartPositionXMax(x);
        this.model.setParticleStartPositionYMin(y);
        this.model.setParticleStartPositionYMax(y);
        // Starting comes after all four range values are written, so the node already has the
        // pinned X and Y pair when it is told to start.
        this.model.startEmitter();
    }
    
    /**
     * Applies a layout attribute map to an existing emitter and returns it; nothing new is
     * created. Each value is cast to String, so a non-String value throws ClassCastException. Keys
     * are tested in the fixed order of the branches below, not the map's order, and each branch
     * sets a different property, so order only matters if a parse fails part way.
     */
    public static ParticleEmitter3 applyAttributes(final Map values, final ParticleEmitter3 emitter) {
        ParticleEmitter3 result;
        // With a null emitter or a null map, the emitter comes back untouched: base attributes are
        // not applied and commit is not called. A null emitter yields null.
        if (emitter == null || values == null) {
            result = emitter;
        }
        else {
            // Base widget attributes go first, and the result is cast back to this type, so the
            // parsing below depends on the base returning an instance of this class.
            final ParticleEmitter3 configured = (ParticleEmitter3)TexturedWidget.applyAttributes(values, emitter);
            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a known colour name and
            // throws IllegalArgumentException for anything else. Nothing here catches it, so a bad
            // colour stops the remaining attributes and the commit.
            if (values.containsKey("particleEndColor")) {
                configured.setParticleEndColor(new GLColor(Color.parseColor((String)values.get("particleEndColor"))));
            }
            // Integer.parseInt rejects decimals, so "1.5" throws NumberFormatException. A script
            // sending 1.5 through setMaxParticles instead gets 1.
            if (values.containsKey("particlesMax")) {
                configured.setMaxParticles(Integer.parseInt((String)values.get("particlesMax")));
            }
            // None of the parses in this method is caught. The first malformed value propagates to
            // the caller, leaving earlier settings applied, later ones skipped and commit not
            // called.
            if (values.containsKey("generatorInterval")) {
                configured.setGeneratorInterval(Integer.parseInt((String)values.get("generatorInterval")));
            }
            if (values.containsKey("generatorPercentagePerFrame")) {
                configured.setGeneratorPercentagePerFrame(Float.parseFloat((String)values.get("generatorPercentagePerFrame")));
            }
            // The lifespan must be a whole number, while its variance on the next key is parsed as
            // a float.
            if (values.containsKey("particleLifespan")) {
                configured.setParticleLifespan(Integer.parseInt((String)values.get("particleLifespan")));
            }
            if (values.containsKey("particleLifeVariance")) {
                configured.setParticleLifeVariance(Float.parseFloat((String)values.get("particleLifeVariance")));
            }
            // Each axis sets its min before its max. Both are plain stores here, so a pair such as
            // min 50 and max 10 is passed on unchanged.
            if (values.containsKey("particleStartPositionXMin")) {
                configured.setParticleStartPositionXMin(Float.parseFloat((String)values.get("particleStartPositionXMin")));
            }
            if (values.containsKey("particleStartPositionXMax")) {
                configured.setParticleStartPositionXMax(Float.parseFloat((String)values.get("particleStartPositionXMax")));
            }
            if (values.containsKey("particleStartPositionYMin")) {
                configured.setParticleStartPositionYMin(Float.parseFloat((String)values.get("particleStartPositionYMin")));
            }
            if (values.containsKey("particleStartPositionYMax")) {
                configured.setParticleStartPositionYMax(Float.parseFloat((String)values.get("particleStartPositionYMax")));
            }
            if (values.containsKey("particleStartPositionZMin")) {
                configured.setParticleStartPositionZMin(Float.parseFloat((String)values.get("particleStartPositionZMin")));
            }
            if (values.containsKey("particleStartPositionZMax")) {
                configured.setParticleStartPositionZMax(Float.parseFloat((String)values.get("particleStartPositionZMax")));
            }
            if (values.containsKey("particleStartSpeedXMin")) {
                configured.setParticleStartSpeedXMin(Float.parseFloat((String)values.get("particleStartSpeedXMin")));
            }
            if (values.containsKey("particleStartSpeedXMax")) {
                configured.setParticleStartSpeedXMax(Float.parseFloat((String)values.get("particleStartSpeedXMax")));
            }
            if (values.containsKey("particleStartSpeedYMin")) {
                configured.setParticleStartSpeedYMin(Float.parseFloat((String)values.get("particleStartSpeedYMin")));
            }
            if (values.containsKey("particleStartSpeedYMax")) {
                configured.setParticleStartSpeedYMax(Float.parseFloat((String)values.get("particleStartSpeedYMax")));
            }
            if (values.containsKey("particleStartSpeedZMin")) {
                configured.setParticleStartSpeedZMin(Float.parseFloat((String)values.get("particleStartSpeedZMin")));
            }
            if (values.containsKey("particleStartSpeedZMax")) {
                configured.setParticleStartSpeedZMax(Float.parseFloat((String)values.get("particleStartSpeedZMax")));
            }
            if (values.containsKey("particleStartRotationMin")) {
                configured.setParticleStartRotationMin(Float.parseFloat((String)values.get("particleStartRotationMin")));
            }
            if (values.containsKey("particleStartRotationMax")) {
                configured.setParticleStartRotationMax(Float.parseFloat((String)values.get("particleStartRotationMax")));
            }
            // The fading times are parsed as ints like the lifespan, so "300" works and "300.0"
            // throws.
            if (values.containsKey("particleFadingInAnimationTime")) {
                configured.setParticleFadingInAnimationTime(Integer.parseInt((String)values.get("particleFadingInAnimationTime")));
            }
            if (values.containsKey("particleFadingOutAnimationTime")) {
                configured.setParticleFadingOutAnimationTime(Integer.parseInt((String)values.get("particleFadingOutAnimationTime")));
            }
            if (values.containsKey("particleWidth")) {
                configured.setParticleWidth(Float.parseFloat((String)values.get("particleWidth")));
            }
            if (values.containsKey("particleWidthVariance")) {
                configured.setParticleWidthVariance(Float.parseFloat((String)values.get("particleWidthVariance")));
            }
            if (values.containsKey("particleHeight")) {
                configured.setParticleHeight(Float.parseFloat((String)values.get("particleHeight")));
            }
            if (values.containsKey("particleHeightVariance")) {
                configured.setParticleHeightVariance(Float.parseFloat((String)values.get("particleHeightVariance")));
            }
            // Boolean.parseBoolean gives true only for "true" in any letter case. Values such as
            // "yes", "1" or a misspelling quietly become false rather than throwing.
            if (values.containsKey("isParticleSquareSize")) {
                configured.setIsParticleSquareSize(Boolean.parseBoolean((String)values.get("isParticleSquareSize")));
            }
            if (values.containsKey("isParticleCrossFlip")) {
                configured.setIsParticleCrossFlip(Boolean.parseBoolean((String)values.get("isParticleCrossFlip")));
            }
            if (values.containsKey("particleStartSizeScale")) {
                configured.setParticleStartSizeScale(Float.parseFloat((String)values.get("particleStartSizeScale")));
            }
            if (values.containsKey("particleStartSizeScaleVariance")) {
                configured.setParticleStartSizeScaleVariance(Float.parseFloat((String)values.get("particleStartSizeScaleVariance")));
            }
            if (values.containsKey("particleEndSizeScale")) {
                configured.setParticleEndSizeScale(Float.parseFloat((String)values.get("particleEndSizeScale")));
            }
            if (values.containsKey("particleEndSizeScaleVariance")) {
                configured.setParticleEndSizeScaleVariance(Float.parseFloat((String)values.get("particleEndSizeScaleVariance")));
            }
            if (values.containsKey("particleGravityX")) {
                configured.setParticleGravityX(Float.parseFloat((String)values.get("particleGravityX")));
            }
            if (values.containsKey("particleGravityY")) {
                configured.setParticleGravityY(Float.parseFloat((String)values.get("particleGravityY")));
            }
            if (values.containsKey("particleGravityZ")) {
                configured.setParticleGravityZ(Float.parseFloat((String)values.get("particleGravityZ")));
            }
            if (values.containsKey("particleFloatingSpeedX")) {
                configured.setParticleFloatingSpeedX(Float.parseFloat((String)values.get("particleFloatingSpeedX")));
            }
            // The key really is the set-prefixed text, matching
            // KEY_PARTICLE_FLOATING_SPEED_X_VARIANCE. A layout writing
            // particleFloatingSpeedXVariance is not matched here.
            if (values.containsKey("setParticleFloatingSpeedXVariance")) {
                configured.setParticleFloatingSpeedXVariance(Float.parseFloat((String)values.get("setParticleFloatingSpeedXVariance")));
            }
            if (values.containsKey("particleFloatingSpeedY")) {
                configured.setParticleFloatingSpeedY(Float.parseFloat((String)values.get("particleFloatingSpeedY")));
            }
            if (values.containsKey("particleFloatingSpeedYVariance")) {
                configured.setParticleFloatingSpeedYVariance(Float.parseFloat((String)values.get("particleFloatingSpeedYVariance")));
            }
            // The start colour goes through the same parse as the end colour, with the same
            // exception on an unknown string.
            if (values.containsKey("particleStartColor")) {
                configured.setParticleStartColor(new GLColor(Color.parseColor((String)values.get("particleStartColor"))));
            }
            // The alpha bounds are parsed as whole integers, and nothing here applies a range
            // check to them.
            if (values.containsKey("particleStartAlphaMin")) {
                configured.setParticleStartAlphaMin(Integer.parseInt((String)values.get("particleStartAlphaMin")));
            }
            if (values.containsKey("particleStartAlphaMax")) {
                configured.setParticleStartAlphaMax(Integer.parseInt((String)values.get("particleStartAlphaMax")));
            }
            // The only attribute stored without parsing, so it cannot throw a parse error; a null
            // value in the map is forwarded as null.
            if (values.containsKey("particleType")) {
                configured.setParticleType((String)values.get("particleType"));
            }
            // The layout key is emitterCount, but it sets the same value as the
            // setEmitterParticleCount command.
            if (values.containsKey("emitterCount")) {
                configured.setEmitterParticleCount(Integer.parseInt((String)values.get("emitterCount")));
            }
            // commit runs once, after every recognised key has been forwarded, so the node
            // receives the full set of values before it is committed. Values changed later through
            // the setters are not followed by a commit unless the caller makes one.
            configured.commit();
            result = configured;
        }
        return result;
    }
    
    /**
     * Within this class only applyAttributes calls this. invokeCommand never does, so script
     * changes reach the node without a commit from here.
     */
    public void commit() {
        this.model.commit();
    }
    
    @Override
    public void dispatchDraw() {
        // The base widget draws first and the node draws after it, so the node's drawing is issued
        // after whatever the base produces in the same pass.
        super.dispatchDraw();
        this.sceneNode.dispatchDraw();
    }
    
    @Override
    public CommandParser.Value invokeCommand(final String name, final CommandParser.Value... args) {
        // Compares the name against string literals in an else-if chain, so at most one branch
        // runs. Numeric arguments come as floatValue, and int setters truncate toward zero: 1999.7
        // becomes 1999 and -0.5 becomes 0. Colours use stringValue through Color.parseColor, and
        // flags use booleanValue. Any matched name with an empty args array throws
        // ArrayIndexOutOfBoundsException.
        if ("setMaxParticles".equals(name)) {
            this.setMaxParticles((int)args[0].floatValue);
        }
        else if ("setGeneratorInterval".equals(name)) {
            this.setGeneratorInterval((int)args[0].floatValue);
        }
        else if ("setGeneratorPercentagePerFrame".equals(name)) {
            this.setGeneratorPercentagePerFrame(args[0].floatValue);
        }
        else if ("setParticleEndColor".equals(name)) {
            // A colour string the parser does not recognise throws IllegalArgumentException out of
            // invokeCommand before the base handler is reached.
            this.setParticleEndColor(new GLColor(Color.parseColor(args[0].stringValue)));
        }
        else if ("setParticleEndSizeScale".equals(name)) {
            this.setParticleEndSizeScale(args[0].floatValue);
        }
        else if ("setParticleEndSizeScaleVariance".equals(name)) {
            this.setParticleEndSizeScaleVariance(args[0].floatValue);
        }
        else if ("setParticleFadingInAnimationTime".equals(name)) {
            this.setParticleFadingInAnimationTime((int)args[0].floatValue);
        }
        else if ("setParticleFadingOutAnimationTime".equals(name)) {
            this.setParticleFadingOutAnimationTime((int)args[0].floatValue);
        }
        else if ("setParticleFloatingSpeedX".equals(name)) {
            this.setParticleFloatingSpeedX(args[0].floatValue);
        }
        else if ("setParticleFloatingSpeedXVariance".equals(name)) {
            this.setParticleFloatingSpeedXVariance(args[0].floatValue);
        }
        else if ("setParticleFloatingSpeedY".equals(name)) {
            this.setParticleFloatingSpeedY(args[0].floatValue);
        }
        else if ("setParticleFloatingSpeedYVariance".equals(name)) {
            this.setParticleFloatingSpeedYVariance(args[0].floatValue);
        }
        else if ("setParticleGravityX".equals(name)) {
            this.setParticleGravityX(args[0].floatValue);
        }
        else if ("setParticleGravityY".equals(name)) {
            this.setParticleGravityY(args[0].floatValue);
        }
        else if ("setParticleGravityZ".equals(name)) {
            this.setParticleGravityZ(args[0].floatValue);
        }
        else if ("setParticleHeight".equals(name)) {
            this.setParticleHeight(args[0].floatValue);
        }
        else if ("setParticleHeightVariance".equals(name)) {
            this.setParticleHeightVariance(args[0].floatValue);
        }
        else if ("setParticleLifespan".equals(name)) {
            // The cast loses the fraction, so a script lifespan of 2500.8 becomes 2500.
            this.setParticleLifespan((int)args[0].floatValue);
        }
        else if ("setParticleLifeVariance".equals(name)) {
            this.setParticleLifeVariance(args[0].floatValue);
        }
        else if ("setParticleStartAlphaMax".equals(name)) {
            // The alpha bounds are truncated like the other int settings, so 127.9 becomes 127,
            // with no range check on this path either.
            this.setParticleStartAlphaMax((int)args[0].floatValue);
        }
        else if ("setParticleStartAlphaMin".equals(name)) {
            this.setParticleStartAlphaMin((int)args[0].floatValue);
        }
        else if ("setParticleStartColor".equals(name)) {
            this.setParticleStartColor(new GLColor(Color.parseColor(args[0].stringValue)));
        }
        else if ("setParticleStartPositionXMax".equals(name)) {
            this.setParticleStartPositionXMax(args[0].floatValue);
        }
        else if ("setParticleStartPositionXMin".equals(name)) {
            this.setParticleStartPositionXMin(args[0].floatValue);
        }
        else if ("setParticleStartPositionYMax".equals(name)) {
            this.setParticleStartPositionYMax(args[0].floatValue);
        }
        else if ("setParticleStartPositionYMin".equals(name)) {
            this.setParticleStartPositionYMin(args[0].floatValue);
        }
        else if ("setParticleStartPositionZMax".equals(name)) {
            this.setParticleStartPositionZMax(args[0].floatValue);
        }
        else if ("setParticleStartPositionZMin".equals(name)) {
            this.setParticleStartPositionZMin(args[0].floatValue);
        }
        else if ("setParticleStartRotationMax".equals(name)) {
            this.setParticleStartRotationMax(args[0].floatValue);
        }
        else if ("setParticleStartRotationMin".equals(name)) {
            this.setParticleStartRotationMin(args[0].floatValue);
        }
        else if ("setParticleStartSizeScale".equals(name)) {
            this.setParticleStartSizeScale(args[0].floatValue);
        }
        else if ("setParticleStartSizeScaleVariance".equals(name)) {
            this.setParticleStartSizeScaleVariance(args[0].floatValue);
        }
        else if ("setParticleStartSpeedXMax".equals(name)) {
            this.setParticleStartSpeedXMax(args[0].floatValue);
        }
        else if ("setParticleStartSpeedXMin".equals(name)) {
            this.setParticleStartSpeedXMin(args[0].floatValue);
        }
        else if ("setParticleStartSpeedYMax".equals(name)) {
            this.setParticleStartSpeedYMax(args[0].floatValue);
        }
        else if ("setParticleStartSpeedYMin".equals(name)) {
            this.setParticleStartSpeedYMin(args[0].floatValue);
        }
        else if ("setParticleStartSpeedZMax".equals(name)) {
            this.setParticleStartSpeedZMax(args[0].floatValue);
        }
        else if ("setParticleStartSpeedZMin".equals(name)) {
            this.setParticleStartSpeedZMin(args[0].floatValue);
        }
        else if ("setIsParticleCrossFlip".equals(name)) {
            this.setIsParticleCrossFlip(args[0].booleanValue);
        }
        else if ("setIsParticleSquareSize".equals(name)) {
            this.setIsParticleSquareSize(args[0].booleanValue);
        }
        else if ("setParticleType".equals(name)) {
            this.setParticleType(args[0].stringValue);
        }
        else if ("setParticleWidth".equals(name)) {
            this.setParticleWidth(args[0].floatValue);
        }
        else if ("setParticleWidthVariance".equals(name)) {
            this.setParticleWidthVariance(args[0].floatValue);
        }
        else if ("startEmitter".equals(name)) {
            // The only branch that reads two arguments: the first pins the X start range and the
            // second the Y. Calling it with a single argument throws
            // ArrayIndexOutOfBoundsException.
            this.startEmitter(args[0].floatValue, args[1].floatValue);
        }
        else if ("startBoosting".equals(name)) {
            // Ignores any arguments passed with the command.
            this.startBoosting();
        }
        else if ("setEmitterParticleCount".equals(name)) {
            this.setEmitterParticleCount((int)args[0].floatValue);
        }
        else if ("killAllParticleItems".equals(name)) {
            // Reads the first argument as a boolean and passes it through.
            this.killAllParticleItems(args[0].booleanValue);
        }
        else if ("setParticleAbsAngularSpeedX".equals(name)) {
            this.setParticleAbsAngularSpeedX(args[0].floatValue);
        }
        else if ("setParticleAbsAngularSpeedY".equals(name)) {
            this.setParticleAbsAngularSpeedY(args[0].floatValue);
        }
        else if ("setParticleAbsAngularSpeedZ".equals(name)) {
            this.setParticleAbsAngularSpeedZ(args[0].floatValue);
        }
        else if ("setParticleAbsAngularSpeedXVariance".equals(name)) {
            this.setParticleAbsAngularSpeedXVariance(args[0].floatValue);
        }
        else if ("setParticleAbsAngularSpeedYVariance".equals(name)) {
            this.setParticleAbsAngularSpeedYVariance(args[0].floatValue);
        }
        else if ("setParticleAbsAngularSpeedZVariance".equals(name)) {
            this.setParticleAbsAngularSpeedZVariance(args[0].floatValue);
        }
        else if ("setIsParticleDisappearedIfOutofScreen".equals(name)) {
            this.setIsParticleDisappearedIfOutofScreen(args[0].booleanValue);
        }
        else if ("setIsTextureDoubleSide".equals(name)) {
            this.setIsTextureDoubleSide(args[0].booleanValue);
        }
        // Runs for every name, matched or not, and its value is what the caller gets. This class
        // produces no return value of its own, so a matched command is also offered to the base
        // widget's handler, and an unknown name is handled only there.
        return super.invokeCommand(name, args);
    }
    
    @Override
    public void updateTexture() {
        // The base widget refreshes its texture before the node is told to update its own, so the
        // node works after the base step in every call.
        super.updateTexture();
        this.model.updateTexture();
    }
}
