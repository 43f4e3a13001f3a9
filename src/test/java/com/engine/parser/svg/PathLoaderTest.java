/*
 * Robolectric tests that turn SVG path data into android Path objects and check each result's
 * bounds, and in one case its length. PathLoader is used directly on a string, or ElementFactory
 * builds it from a theme Path node whose attributes come from a one-element XML string. A node
 * that carries neither a string nor a file name yields no loader.
 */
package com.engine.parser.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.Xml;

import com.engine.parser.core.ElementFactory;
import com.engine.parser.core.ThemeContext;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ThemeNode;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class PathLoaderTest {

  /**
   * The curve test only passes if these bounds include the control points as well as the points
   * the path goes through.
   */
  static RectF bounds( Path path ) {
    RectF bounds = new RectF();
    path.computeBounds( bounds, true );
    return bounds;
  }

  @Test
  public void pathStringGivesPathThroughItsPoints() {
    // Trace: (10,10) to (40,10) is 30, down to (40,30) is 20, H10 to (10,30) is 30, and z back to
    // (10,10) is 20. That makes a length of 100, within x 10..40 and y 10..30.
    Path path = new PathLoader( null, "M10 10 L40 10 l0 20 H10 z" ).getPath();
    assertEquals( new RectF( 10, 10, 40, 30 ), bounds( path ) );
    assertEquals( 100f, new PathMeasure( path, false ).getLength(), 0.01f );
  }

  /**
   * next() moves the parser onto the Path start tag, so the node factory reads its attributes from
   * that tag.
   */
  static ThemeNode pathNode( String attributes ) throws Exception {
    XmlPullParser parser = Xml.newPullParser();
    parser.setInput( new StringReader( "<Path " + attributes + "/>" ) );
    parser.next();
    return theme_engine.model.theme3d.Path.create( parser, null );
  }

  @Test
  public void pathNodesGiveLoadersOfTheirStringOrSvgFile() throws Exception {
    ThemeContext context = new ThemeContext( null, new ScriptEngine(), "src/test/resources/theme" );
    Path inline = ElementFactory.createPath( context, pathNode( "type='STR' pathStr='M10 10 L40 10 l0 20'" ) ).getPath();
    assertEquals( new RectF( 10, 10, 40, 30 ), bounds( inline ) );
    // the second path's leading m counts from the origin, not from where the first path ends
    Path file = ElementFactory.createPath( context, pathNode( "type='SVG' pathFile='paths.svg'" ) ).getPath();
    assertEquals( new RectF( 10, 10, 40, 30 ), bounds( file ) );
    // A missing file reads as no text instead of throwing.
    assertEquals( "", context.readPathFile( "missing.svg" ) );

    // Null comes back for a STR node without pathStr and for an SVG node with an empty pathFile.
    // It also comes back for the lowercase type 'str', because the type is matched case by case.
    assertNull( ElementFactory.createPath( context, pathNode( "type='STR'" ) ) );
    assertNull( ElementFactory.createPath( context, pathNode( "type='SVG' pathFile=''" ) ) );
    assertNull( ElementFactory.createPath( context, pathNode( "type='str' pathStr='M0 0 L1 1'" ) ) );
  }

  /**
   * Trace: M(10,-10) and its implicit line to (5.5,0.5), since ".5.5" reads as 5.5 then .5. Then
   * m0,0 starts a subpath at (5.5,0.5) and its pair 10-5 draws a line to (15.5,-4.5). After z,
   * h-10 reaches (-4.5,0.5).
   */
  @Test
  public void movetoPairsAreLinesCloseGoesBackAndNumbersNeedNoSeparator() {
    // z returns to (5.5,0.5), where h-10 starts
    assertEquals( new RectF( -4.5f, -10, 15.5f, 0.5f ), bounds( new PathLoader( null, "M10-10 5.5.5m0,0 10-5z h-10" ).getPath() ) );
  }

  @Test
  public void smoothCurvesReflectThePreviousControlPoint() {
    // only the reflected control points (10,-10) and (30,-20) reach below 0
    assertEquals( new RectF( 0, -10, 20, 10 ), bounds( new PathLoader( null, "M0 0C0 10 10 10 10 0s10 0 10 0" ).getPath() ) );
    // The control point (10,20) sets the top at 20, and T reflects it about the end (20,0) to give
    // (30,-20).
    assertEquals( new RectF( 0, -20, 40, 20 ), bounds( new PathLoader( null, "M0 0Q10 20 20 0T40 0" ).getPath() ) );
  }
}
