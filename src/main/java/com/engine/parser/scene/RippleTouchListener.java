/*
 * Forwards each touch move, down and up event to the owning ripple widget's touch method with
 * unchanged coordinates, so all three event kinds start a ripple the same way.
 */
package com.engine.parser.scene;

import com.engine.parser.core.TouchListener;

class RippleTouchListener extends TouchListener {
  final RippleWaterWidget owner;

  RippleTouchListener(final RippleWaterWidget owner) {
    this.owner = owner;
  }

  @Override
  public void onTouchMove(float x, float y) {
    owner.touch(x, y);
  }

  @Override
  public void onTouchDown(float x, float y) {
    owner.touch(x, y);

  }

  @Override
  public void onTouchUp(float x, float y) {
    owner.touch(x, y);

  }
}
