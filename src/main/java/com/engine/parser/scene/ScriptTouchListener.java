/*
 * Forwards touch events to a SceneObject's script. For each of down, move and up, a non-empty
 * script string triggers four variable writes into the owner's script context, after which the
 * string is executed, so the script reads this event's coordinates. A null or empty string skips
 * the event entirely, and no variables are written. The GL pair subtracts the screen centre from x
 * and flips y, so up is positive.
 */
package com.engine.parser.scene;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.engine.parser.core.TouchListener;

import theme_engine.script.CommandParser;

class ScriptTouchListener extends TouchListener {
    final SceneObject owner;
    final String downScript;
    final String moveScript;
    final String upScript;

    ScriptTouchListener(SceneObject owner, String downScript, String moveScript, String upScript) {
        this.owner = owner;
        this.downScript = downScript;
        this.moveScript = moveScript;
        this.upScript = upScript;
    }

    // Coordinates are published both as given and relative to the GL origin.
    @Override
    public void onTouchMove(float x, float y) {
        if (!TextUtils.isEmpty(this.moveScript)) {
            this.owner.script.setVariable(this.owner.scriptId, "onTouchMove_x", new CommandParser.Value(x));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchMove_y", new CommandParser.Value(y));
            // E.g. with centre (540, 960), a touch at (600, 900) gives onTouchMove_x_GL 60 and
            // onTouchMove_y_GL 60.
            this.owner.script.setVariable(this.owner.scriptId, "onTouchMove_x_GL", new CommandParser.Value(x - ScreenInfo.centerX));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchMove_y_GL", new CommandParser.Value(ScreenInfo.centerY - y));
            this.owner.script.execute(this.owner.scriptId, this.moveScript);
        }
    }

    @Override
    public void onTouchDown(float x, float y) {
        // Same steps as onTouchMove, with onTouchDown variable names.
        if (!TextUtils.isEmpty(this.downScript)) {
            this.owner.script.setVariable(this.owner.scriptId, "onTouchDown_x", new CommandParser.Value(x));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchDown_y", new CommandParser.Value(y));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchDown_x_GL", new CommandParser.Value(x - ScreenInfo.centerX));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchDown_y_GL", new CommandParser.Value(ScreenInfo.centerY - y));
            this.owner.script.execute(this.owner.scriptId, this.downScript);
        }
    }

    @Override
    public void onTouchUp(float x, float y) {
        // Same steps as onTouchMove, with onTouchUp variable names.
        if (!TextUtils.isEmpty(this.upScript)) {
            this.owner.script.setVariable(this.owner.scriptId, "onTouchUp_x", new CommandParser.Value(x));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchUp_y", new CommandParser.Value(y));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchUp_x_GL", new CommandParser.Value(x - ScreenInfo.centerX));
            this.owner.script.setVariable(this.owner.scriptId, "onTouchUp_y_GL", new CommandParser.Value(ScreenInfo.centerY - y));
            this.owner.script.execute(this.owner.scriptId, this.upScript);
        }
    }
}
