/*
 * Parses an inline style such as "fill:red;stroke:blue" into a name-to-value map. Pieces without
 * exactly one colon are dropped, and nothing is trimmed.
 */
package com.engine.parser.svg;

import java.util.HashMap;

class StyleMap {

  HashMap styles = new HashMap();

  StyleMap( String style ) {
    String[] stylesArray = style.split( ";" );
    for( String string : stylesArray ) {
      String[] styleStrings = string.split( ":" );
      if( styleStrings.length == 2 ) {
        styles.put( styleStrings[ 0 ], styleStrings[ 1 ] );
      }
    }
  }

  public String get( String key ) {
    return ( String )styles.get( key );
  }
}
