/*
 * Passes touch events to the owner's script. For each of move, down and up, it stores x and y in
 * script variables named after the event with the suffixes _x and _y, then calls the script
 * function of the same event name. The variables are set before the call, so the function can read
 * the coordinates of the current event.
 */
package com.engine.parser.scene;

import com.engine.parser.core.TouchListener;

import theme_engine.script.CommandParser;

class ScriptOnTouchListener extends TouchListener {
  final SceneObject owner;

  ScriptOnTouchListener(final SceneObject owner) {
    this.owner = owner;
  }

  @Override
  public void onTouchMove(float x, float y) {
    owner.script.setVariable(owner.scriptId, "onTouchMove_x", new CommandParser.Value(x));
    owner.script.setVariable(owner.scriptId, "onTouchMove_y", new CommandParser.Value(y));
    owner.script.callFunction(owner.scriptId, owner.scriptName, "onTouchMove");
  }

  @Override
  public void onTouchDown(float x, float y) {
    owner.script.setVariable(owner.scriptId, "onTouchDown_x", new CommandParser.Value(x));
    owner.script.setVariable(owner.scriptId, "onTouchDown_y", new CommandParser.Value(y));
    owner.script.callFunction(owner.scriptId, owner.scriptName, "onTouchDown");

  }

  @Override
  public void onTouchUp(float x, float y) {
    owner.script.setVariable(owner.scriptId, "onTouchUp_x", new CommandParser.Value(x));
    owner.script.setVariable(owner.scriptId, "onTouchUp_y", new CommandParser.Value(y));
    owner.script.callFunction(owner.scriptId, owner.scriptName, "onTouchUp");

  }
}
