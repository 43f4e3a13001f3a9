/*
 * Relays icon drag start and end to the owner's script as onIconStartDrag and onIconEndDrag;
 * loadScript registers it only when onIconStartDrag exists.
 */
package com.engine.parser.scene;

import com.engine.parser.core.DragListener;

class IconDragListener extends DragListener {
    final SceneObject owner;

    IconDragListener(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onDragStart() {
        this.owner.script.callFunction(this.owner.scriptId, this.owner.scriptName, "onIconStartDrag");
    }

    @Override
    public void onDragEnd() {
        this.owner.script.callFunction(this.owner.scriptId, this.owner.scriptName, "onIconEndDrag");
    }
}
