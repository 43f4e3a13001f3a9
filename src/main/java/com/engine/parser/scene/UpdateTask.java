/*
 * Calls the owner's script function onUpdate; loadScript installs it only when no onDrawStart
 * exists.
 */
package com.engine.parser.scene;

class UpdateTask extends Action {
    final SceneObject owner;

    UpdateTask(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        this.owner.script.callFunction(this.owner.scriptId, this.owner.scriptName, "onUpdate");
    }
}
