package com.engine.parser.core.scene.animation;

/**
 * An animator that plays again the given number of times after its first run; a negative count
 * repeats it until it is removed.
 */
public interface RepeatAnimator extends Animator {

    void setRepeatCount(int count);
}
