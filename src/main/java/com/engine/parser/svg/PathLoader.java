package com.engine.parser.svg;

import android.graphics.Path;

import com.engine.parser.core.ThemeContext;

import java.util.ArrayList;
import java.util.Map;

/**
 * The path that a Path node's data describes: SVG path data with its move (M), line (L, H, V),
 * curve (C, S, Q, T) and close (Z) commands, capitals absolute and small letters relative. Other
 * commands are skipped with their numbers; a number that does not parse throws
 * NumberFormatException.
 */
public class PathLoader {

  private final Path path = new Path();

  public PathLoader( ThemeContext context, String pathData ) {
    float x = 0, y = 0, startX = 0, startY = 0, controlX = 0, controlY = 0;
    // A moveto is written only when a segment follows it, so a run of movetos leaves one contour
    // start and no stray point in the bounds.
    boolean movePending = false;
    char previous = ' ';
    int index = 0;
    while( index < pathData.length() ) {
      char command = pathData.charAt( index );
      IndexedFloats numbers = readNumbers( pathData, index + 1 );
      index = numbers.getIndex();
      char type = Character.toUpperCase( command );
      boolean relative = command != type;
      if( type == 'Z' ) {
        path.close();
        x = startX;
        y = startY;
        previous = type;
      }
      int size = parameterCount( type );
      for( int k = 0; size > 0 && k + size <= numbers.values.size(); k += size ) {
        float offsetX = relative ? x : 0, offsetY = relative ? y : 0;
        if( type == 'M' && k == 0 ) {
          x = startX = offsetX + numbers.getValue( 0 );
          y = startY = offsetY + numbers.getValue( 1 );
          movePending = true;
          previous = type;
          continue;
        }
        if( movePending ) {
          path.moveTo( startX, startY );
          movePending = false;
        }
        // C and Q give their first control point, S and T reflect the previous curve's last one
        int next = type == 'C' || type == 'Q' ? k + 2 : k;
        float controlX1 = x, controlY1 = y;
        switch( type ) {
          case 'H':
            x = offsetX + numbers.getValue( k );
            path.lineTo( x, y );
            break;
          case 'V':
            y = offsetY + numbers.getValue( k );
            path.lineTo( x, y );
            break;
          case 'C':
          case 'S':
            if( type == 'C' ) {
              controlX1 = offsetX + numbers.getValue( k );
              controlY1 = offsetY + numbers.getValue( k + 1 );
            } else if( previous == 'C' || previous == 'S' ) {
              controlX1 = 2 * x - controlX;
              controlY1 = 2 * y - controlY;
            }
            controlX = offsetX + numbers.getValue( next );
            controlY = offsetY + numbers.getValue( next + 1 );
            x = offsetX + numbers.getValue( next + 2 );
            y = offsetY + numbers.getValue( next + 3 );
            path.cubicTo( controlX1, controlY1, controlX, controlY, x, y );
            break;
          case 'Q':
          case 'T':
            if( type == 'Q' ) {
              controlX = offsetX + numbers.getValue( k );
              controlY = offsetY + numbers.getValue( k + 1 );
            } else if( previous == 'Q' || previous == 'T' ) {
              controlX = 2 * x - controlX;
              controlY = 2 * y - controlY;
            } else {
              controlX = x;
              controlY = y;
            }
            x = offsetX + numbers.getValue( next );
            y = offsetY + numbers.getValue( next + 1 );
            path.quadTo( controlX, controlY, x, y );
            break;
          default:
            // L, and the pairs after a moveto's first, which are lines
            x = offsetX + numbers.getValue( k );
            y = offsetY + numbers.getValue( k + 1 );
            path.lineTo( x, y );
        }
        previous = type;
      }
    }
  }

  /**
   * A Path node's attributes are its type and its data, which the loader is built from; none is
   * left to apply, so the loader is handed back as it is.
   */
  public static PathLoader applyAttributes( Map attributes, PathLoader loader ) {
    return loader;
  }

  public Path getPath() {
    return path;
  }

  private static int parameterCount( char type ) {
    switch( type ) {
      case 'H':
      case 'V':
        return 1;
      case 'M':
      case 'L':
      case 'T':
        return 2;
      case 'S':
      case 'Q':
        return 4;
      case 'C':
        return 6;
      default:
        return 0;
    }
  }

  /**
   * Reads the numbers from index on, past spaces and commas, up to the next command letter; the
   * index of the result is where reading stopped. "1.5.5" reads as 1.5 and .5, "1-2" as 1 and -2.
   */
  private static IndexedFloats readNumbers( String data, int index ) {
    ArrayList<Float> values = new ArrayList<Float>();
    while( index < data.length() ) {
      char c = data.charAt( index );
      if( Character.isWhitespace( c ) || c == ',' ) {
        index++;
        continue;
      }
      if( !Character.isDigit( c ) && c != '-' && c != '+' && c != '.' ) {
        break;
      }
      int end = index + 1;
      boolean point = c == '.', exponent = false;
      while( end < data.length() ) {
        char d = data.charAt( end );
        char before = data.charAt( end - 1 );
        if( d == '.' && !point && !exponent ) {
          point = true;
        } else if( ( d == 'e' || d == 'E' ) && !exponent ) {
          exponent = true;
        } else if( !Character.isDigit( d ) && !( ( d == '-' || d == '+' ) && ( before == 'e' || before == 'E' ) ) ) {
          break;
        }
        end++;
      }
      values.add( Float.parseFloat( data.substring( index, end ) ) );
      index = end;
    }
    return new IndexedFloats( values, index );
  }
}
