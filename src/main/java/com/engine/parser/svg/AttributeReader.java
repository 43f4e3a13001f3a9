/*
 * Reads attribute values for one SVG element, preferring an entry in its inline style attribute
 * over the XML attribute of the same name. The float getters fall back to a default when a value
 * is missing or unparseable. parseColor accepts hex, rgb() and named colors.
 */
package com.engine.parser.svg;

import android.graphics.Color;

import org.xml.sax.Attributes;

class AttributeReader {

  Attributes attributes;
  StyleMap styleMap = null;

  AttributeReader( Attributes attributes ) {
    this.attributes = attributes;
    String style = SvgParser.getStringAttribute( "style", attributes );
    if( style != null ) {
      styleMap = new StyleMap( style );
    }
  }

  public String getAttribute( String name ) {
    return getStyleOrAttribute( name );
  }

  /**
   * e.g. "12px" fails Float.parseFloat, so the default is returned.
   */
  public float getFloat( String name, float defaultValue ) {
    String value = getStyleOrAttribute( name );
    try {
      if( value != null ) {
        defaultValue = Float.parseFloat( value );
      }
    } catch( NumberFormatException e ) { /* ignore */ }
    return defaultValue;
  }

  public Float getFloatOr( String name, Float defaultValue ) {
    String value = getStyleOrAttribute( name );
    try {
      if( value != null ) {
        defaultValue = Float.parseFloat( value );
      }
    } catch( NumberFormatException e ) { /* ignore */ }
    return defaultValue;
  }

  public Integer parseColor( String color ) {
    Integer result = null;
    if( color != null ) {
      // Color.parseColor handles the "#" forms; a format it rejects gives null.
      if( color.startsWith( "#" ) ) {
        try {
          result = Color.parseColor( color );
        } catch( IllegalArgumentException exception ) {
        }
      } else if( color.startsWith( "rgb(" ) && color.endsWith( ")" ) ) {
        // Components are not trimmed, so "rgb(255, 0, 0)" fails on " 0" and gives null; fewer than
        // three components also give null.
        String[] rgbValues = color.substring( 4, color.length() - 1 ).split( "," );
        try {
          result = rgbToColor(
            parseComponent( rgbValues[ 0 ] ),
            parseComponent( rgbValues[ 1 ] ),
            parseComponent( rgbValues[ 2 ] )
          );
        } catch( NumberFormatException exception ) {
        } catch( ArrayIndexOutOfBoundsException exception ) {
        }
      } else {
        result = SvgColors.getColor( color );
      }
    }
    return result;
  }

  /**
   * A percent is scaled to 0..255 and rounded, e.g. "50%" gives 128; otherwise the text must be a
   * plain integer.
   */
  private int parseComponent( String value ) {
    int result;
    if( value.endsWith( "%" ) ) {
      float percent = Float.parseFloat( value.substring( 0, value.length() - 1 ) );
      result = Math.round( percent / 100 * 255 );
    } else {
      result = Integer.parseInt( value );
    }
    return result;
  }

  /**
   * Keeps the low 8 bits of each component and sets no alpha byte, e.g. (255, 0, 128) gives
   * 0xFF0080.
   */
  private Integer rgbToColor( int r, int g, int b ) {
    return ( ( ( 0xFF & r ) << 16 ) |
             ( ( 0xFF & g ) << 8 ) |
             ( ( 0xFF & b ) ) );
  }


  public Float getFloatValue( String name ) {
    return getFloatOr( name, null );
  }

  public String getStyleOrAttribute( String name ) {
    String value = null;
    if( styleMap != null ) {
      value = styleMap.get( name );
    }
    if( value == null ) {
      value = SvgParser.getStringAttribute( name, attributes );
    }
    return value;
  }

  /**
   * Doubles each digit of a 0xRGB value into 0xRRGGBB, e.g. 0xF0A gives 0xFF00AA.
   */
  private int expandShortHex( int hex ) {
    return  ( hex & 0x0f00 ) << 8  |
            ( hex & 0x0f00 ) << 12 |
            ( hex & 0x00f0 ) << 4  |
            ( hex & 0x00f0 ) << 8  |
            ( hex & 0x000f ) << 4  |
            ( hex & 0x000f );
  }

}
