/*
 * Relays desktop effect start and end events to the owning object's script by calling its
 * onDesktopEffectStart or onDesktopEffectEnd function in the object's script context.
 */
package com.engine.parser.scene;

import com.engine.parser.core.EffectListener;

class DesktopEffectListener extends EffectListener {
    final SceneObject owner;

    DesktopEffectListener(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onEffectStart() {
        this.owner.script.callFunction(this.owner.scriptId, this.owner.scriptName, "onDesktopEffectStart");
    }

    @Override
    public void onEffectEnd() {
        this.owner.script.callFunction(this.owner.scriptId, this.owner.scriptName, "onDesktopEffectEnd");
    }
}
