/*
 * Declares a callback type whose subclasses define what invoke() runs when it is called.
 */
package com.engine.parser.scene;

public abstract class Callback {
  public abstract void invoke();
}
