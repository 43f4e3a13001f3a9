/*
 * Checks how AttributeReader reads SVG presentation attributes from SAX attributes. It covers
 * colours in hex, named and rgb() forms, a style declaration taking precedence over the plain
 * attribute of the same name, and unparsable values giving null or the caller's default.
 */
package com.engine.parser.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xml.sax.helpers.AttributesImpl;

@RunWith(RobolectricTestRunner.class)
public class AttributeReaderTest {

  /**
   * Builds the attributes from alternating name and value strings, so it expects an even number of
   * arguments.
   */
  private static AttributeReader reader( String... namesAndValues ) {
    AttributesImpl attributes = new AttributesImpl();
    for( int i = 0; i < namesAndValues.length; i += 2 ) {
      attributes.addAttribute( "", namesAndValues[ i ], namesAndValues[ i ], "CDATA", namesAndValues[ i + 1 ] );
    }
    return new AttributeReader( attributes );
  }

  @Test
  public void resolvesColoursAndStyleWins() {
    AttributeReader reader = reader( "fill", "#ff0000", "stroke", "navy", "style", "fill:rgb(0,50%,255)" );
    // The style's fill wins over the attribute, and 50% of 255 rounds to 128, which is 0x80.
    assertEquals( Integer.valueOf( 0x0080ff ), reader.parseColor( reader.getAttribute( "fill" ) ) );
    assertEquals( Integer.valueOf( 0x000080 ), reader.parseColor( reader.getAttribute( "stroke" ) ) );
    assertEquals( Integer.valueOf( 0xff102030 ), reader.parseColor( "#102030" ) );
    assertEquals( Integer.valueOf( 0x0a141e ), reader.parseColor( "rgb(10,20,30)" ) );
  }

  @Test
  public void unparsableColourIsNullAndBadFloatKeepsDefault() {
    AttributeReader reader = reader( "opacity", "0.5", "style", "stroke-width:wide" );
    assertNull( reader.parseColor( "#12345z" ) );
    // An rgb() form with spaces after the commas is rejected, and so is one with only two parts.
    assertNull( reader.parseColor( "rgb(1, 2, 3)" ) );
    assertNull( reader.parseColor( "rgb(1,2)" ) );
    assertNull( reader.parseColor( "nocolour" ) );
    // stroke-width comes only from the style, and its value wide is not a number, so the default
    // of 2 is returned.
    assertEquals( 2f, reader.getFloat( "stroke-width", 2f ), 0f );
    assertEquals( 0.5f, reader.getFloat( "opacity", 1f ), 0f );
  }
}
