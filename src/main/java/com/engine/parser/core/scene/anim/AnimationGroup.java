package com.engine.parser.core.scene.anim;

import com.engine.parser.scene.SceneObject;

import java.util.List;

/**
 * Plays its animations together on one object; it is over when the longest is, then plays again
 * while repeats are left.
 */
public class AnimationGroup extends Animation {
    private final List<Animation> animations;

    public AnimationGroup(List<Animation> animations, int repeat) {
        super(new String[0], new float[0], new float[0], 0);
        this.animations = animations;
        setRepeatCount(repeat);
    }

    @Override
    public void attach(SceneObject object) {
        super.attach(object);
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).attach(object);
        }
    }

    @Override
    protected boolean apply(long elapsed) {
        boolean over = true;
        for (int i = 0; i < animations.size(); i++) {
            over &= animations.get(i).apply(elapsed);
        }
        return over;
    }
}
