package com.engine.parser.scene.animator;

import com.engine.parser.core.ThemeContext;
import com.engine.parser.scene.GroupElement;

/**
 * A group that also runs object animators: those added to it with addAnimator play on its draws,
 * whatever object they animate.
 */
public class AnimatorContainerElement extends GroupElement {

    public AnimatorContainerElement(ThemeContext context) {
        super(context);
    }
}
