/*
 * Pairs a list with a fixed index; getValue reads element i as a Float, so a non-Float element
 * throws ClassCastException.
 */
package com.engine.parser.svg;

import java.util.ArrayList;

class IndexedFloats {

  private int index;
  ArrayList values;

  public IndexedFloats( ArrayList values, int index ) {
    this.values = values;
    this.index = index;
  }

  public float getValue( int i ) {
    return ( ( Float )values.get( i ) ).floatValue();
  }

  public int getIndex() {
    return index;
  }
}
