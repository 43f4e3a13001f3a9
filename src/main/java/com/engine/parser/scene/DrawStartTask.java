/*
 * Calls the owner's script function onDrawStart; loadScript installs it as the update task in
 * preference to onUpdate.
 */
package com.engine.parser.scene;

class DrawStartTask extends Action {
    final SceneObject owner;

    DrawStartTask(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        this.owner.script.callFunction(this.owner.scriptId, this.owner.scriptName, "onDrawStart");
    }
}
