/*
 * Declares an operation type whose subclasses supply the work that perform() runs.
 */
package com.engine.parser.scene;

public abstract class Action {
  public abstract void perform();
}
