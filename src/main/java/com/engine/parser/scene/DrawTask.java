/*
 * Custom draw callback that calls the script's onDraw in place of the object's own node drawing.
 */
package com.engine.parser.scene;

class DrawTask extends Callback {
    final SceneObject owner;

    DrawTask(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        this.owner.script.callFunction(this.owner.scriptId, this.owner.scriptName, "onDraw");
    }
}
