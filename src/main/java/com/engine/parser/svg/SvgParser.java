package com.engine.parser.svg;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the path elements of an SVG document.
 */
public class SvgParser {

  /**
   * Returns null when the attributes hold no such name.
   */
  public static String getStringAttribute( String name, Attributes attributes ) {
    return attributes.getValue( name );
  }

  /**
   * Returns the data ("d", a style entry winning) of the document's path elements in document
   * order, as one path data string; empty when there is none. Each element's data is begun with
   * "M0 0", so that its leading moveto counts from the origin even when it is relative, as it does
   * in its own element.
   */
  public static String readPathData( InputStream in )
      throws IOException, SAXException, ParserConfigurationException {
    final StringBuilder data = new StringBuilder();
    SAXParserFactory.newInstance().newSAXParser().parse( in, new DefaultHandler() {
      @Override
      public void startElement( String uri, String localName, String qName, Attributes attributes ) {
        if( "path".equals( qName ) ) {
          String pathData = new AttributeReader( attributes ).getAttribute( "d" );
          if( pathData != null ) {
            data.append( "M0 0 " ).append( pathData ).append( ' ' );
          }
        }
      }

      // an external DTD is read as empty, not fetched
      @Override
      public InputSource resolveEntity( String publicId, String systemId ) {
        return new InputSource( new StringReader( "" ) );
      }
    } );
    return data.toString();
  }
}
