/*
 * Immutable holder for a single float, set once in the constructor.
 */
package com.engine.parser.svg;

class FloatValue {

  public final float value;

  public FloatValue(float value) {
    this.value = value;
  }
}
