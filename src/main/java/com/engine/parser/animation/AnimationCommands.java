/*
 * Turns script operations into engine objects. invokeCommand matches the operation name, and a
 * create method builds the matching interpolator, element, animator or timer config from the
 * arguments. register then stores the object in the host script engine's object registry under a
 * generated key. The returned Value is tagged "ref" and carries that key, which scripts use to
 * reach the object later. Operations matching no name return null and register nothing.
 */
package com.engine.parser.animation;

import com.engine.parser.core.ThemeContext;
import com.engine.parser.scene.ImageElement;
import com.engine.parser.scene.ParticleEmitter3;
import com.engine.parser.scene.animator.AnimatorContainerElement;
import com.engine.parser.scene.animator.ObjectAnimatorCommand;

import java.util.ArrayList;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

public class AnimationCommands implements CommandHandler {

    private final static String TIMING_ANIMATION = "TimingAnimation";
    private final static String PARTICLE_2D = "Particle2D";
    private final static String VALUE_INTERPOLATOR = "ValueInterpolator";
    private final static String D_VALUE_INTERPOLATOR = "DValueInterpolator";
    private final static String TIMER = "Timer";
    private final static String OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";
    private final static String OBJECT_ANIMATOR = "ObjectAnimator";
    private final static String IMAGE = "Image";

    /**
     * Supplies the script engine whose registry receives every created object, and is handed to
     * the elements that take a host.
     */
    private ThemeContext host;
    /**
     * Suffix that keeps keys made within the same millisecond apart; it wraps from 99999999 back
     * to 0.
     */
    private long counter = 0;

    public AnimationCommands( ThemeContext host ) {
        this.host = host;
    }

    /**
     * When args are present, three floats are needed: speed, then the lower and upper limit. Null
     * args keep SmoothValue's defaults.
     */
    private Value createDValueInterpolator( String op, Value... args ) {
        SmoothValue si = new SmoothValue();
        if( args != null ) {
            si.setSpeed( args[ 0 ].floatValue );
            si.setLimitRange( args[ 1 ].floatValue, args[ 2 ].floatValue );
        }
        return new Value( "ref", register( op, si ) );
    }

    /**
     * Args are ignored; the config only receives the host and its script engine.
     */
    private Value createTimer( String op, Value... args ) {
        RootGroupConfig rootGroupConfig = new RootGroupConfig();
        rootGroupConfig.setHost( host );
        rootGroupConfig.setScript( host.getScriptEngine() );
        return new Value( "ref", register( op, rootGroupConfig ) );
    }

    /**
     * The key joins the millisecond clock, the counter and the operation with no separator; e.g.
     * clock 1000, counter 5 and op "Timer" give "10005Timer".
     */
    private String register( String op, CommandHandler handler ) {
        String key = String.valueOf( System.currentTimeMillis() ) + counter + op;
        counter = ( counter == 99999999 ) ? 0 : ( counter + 1 );
        host.getScriptEngine().getObjectRegistry().register( key, handler );
        return key;
    }

    private Value createObjectAnimatorContainer( String op, Value... args ) {
        CommandHandler animatorContainer = new AnimatorContainerElement( host );
        return new Value( "ref", register( op, animatorContainer ) );
    }

    /**
     * When args are present, two floats are needed: the speed and the threshold.
     */
    private Value createValueInterpolator( String op, Value... args ) {
        SmoothValue2 si = new SmoothValue2();
        if( args != null ) {
            si.setSpeed( args[ 0 ].floatValue );
            si.setThreshold( args[ 1 ].floatValue );
        }
        return new Value( "ref", register( op, si ) );
    }

    /**
     * Needs at least two arguments, whose float values are passed straight to the element.
     */
    private Value createImage( String op, Value... args ) {
        ImageElement imageElement = new ImageElement(
                            host,
                            args[ 0 ].floatValue,
                            args[ 1 ].floatValue
        );
        return new Value( "ref", register( op, imageElement ) );
    }

    /**
     * The second argument's float is truncated to an int, and the emitter is committed before it
     * is registered.
     */
    private Value createParticle2D( String op, Value... args ) {
        ParticleEmitter3 particleElement = new ParticleEmitter3(
                host,
                args[ 0 ].stringValue,
                ( int ) args[ 1 ].floatValue
        );
        particleElement.commit();
        return new Value( "ref", register( op, particleElement ));
    }

    /**
     * Each argument is a string "Name rest" split at its first space, so every argument must
     * contain one.
     */
    private Value createTimingAnimation( String op, Value... args ) {
        AnimatorCommands animator = new AnimatorCommands();
        if( args != null ) {
            int len = args.length;
            ArrayList names = new ArrayList();
            ArrayList values = new ArrayList();
            int repeat = 0;
            for ( int i = 0; i < len; i++) {
                String arg = args[ i ].stringValue;
                int pos = arg.indexOf( ' ' );
                String name = arg.substring( 0, pos );
                String value = arg.substring( pos + 1 );
                // "Repeat n" sets the repeat count, which is 0 if absent; the last one wins. Any
                // other name keeps its remaining text with spaces turned to commas, e.g. "alpha 0
                // 1" gives name "alpha" and value "0,1".
                if( name.equals( "Repeat" ) ) {
                    repeat = Integer.parseInt( value );
                } else {
                    String newValue = value.replace( ' ', ',' );
                    names.add( name );
                    values.add( newValue );
                }
            }
            animator.setAnimations( names, values, repeat );
        }
        return new Value( "ref", register( op, animator ) );
    }

    /**
     * The first argument's object must be a CommandHandler, since it is cast before being handed
     * to the animator.
     */
    private Value createObjectAnimator( String op, Value... args ) {
        ObjectAnimatorCommand objectAnimatorCommand = new ObjectAnimatorCommand(
                host,
                ( CommandHandler ) args[ 0 ].objectValue
        );
        return new Value( "ref", register( op, objectAnimatorCommand ) );
    }

    @Override
    public Value invokeCommand( String op, Value... args ) {
        // Names are compared exactly and case-sensitively. Each create method receives the name so
        // that it ends up in the key.
        Value result = null;
        if( D_VALUE_INTERPOLATOR.equals( op ) ) {
            result = createDValueInterpolator( op, args );
        } else if( VALUE_INTERPOLATOR.equals( op ) ) {
            result = createValueInterpolator( op, args );
        } else if( OBJECT_ANIMATOR.equals( op ) ) {
            result = createObjectAnimator( op, args );
        } else if( IMAGE.equals( op ) ) {
            result = createImage( op, args );
        } else if( OBJECT_ANIMATOR_CONTAINER.equals( op ) ) {
            result = createObjectAnimatorContainer( op, args );
        } else if( TIMER.equals( op ) ) {
            result = createTimer( op, args );
        } else if( TIMING_ANIMATION.equals( op ) ) {
            result = createTimingAnimation( op, args );
        } else if( PARTICLE_2D.equals( op ) ) {
            result = createParticle2D( op, args );
        }
        return result;
    }

}
