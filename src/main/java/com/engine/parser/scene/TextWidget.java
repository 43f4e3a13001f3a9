/*
 * Exposes a text layout node as a textured, scriptable widget. fromMap builds a TextLayout from
 * string attributes and wraps it in a widget. invokeCommand then changes the layout from scripts
 * by command name. Each recognized setter updates the layout and still falls through to the
 * superclass handler; only getText returns early, with the layout's current text.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.node.SceneNode;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.animation.TextLayout;

import java.util.Map;

import theme_engine.script.CommandParser;

public class TextWidget extends TexturedWidget {
  public static final String TEXT = "text";
  public static final String SIZE = "size";
  public static final String IS_MULTI_LINE = "isMultiLine";
  public static final String COLOR = "color";
  public static final String IS_BOLD = "isBold";
  public static final String MAX_WIDTH = "maxWidth";
  public static final String VERTICAL_ALIGN = "verticalAlign";
  public static final String HORIZON_ALIGN = "horizonAlign";
  public static final String TEXT_X = "textX";
  public static final String TEXT_Y = "textY";
  public static final String START_PERCENT = "startPercent";

  public static final String SET_TEXT = "setText";
  public static final String SET_SIZE = "setSize";
  public static final String GET_TEXT = "getText";
  public static final String SET_MULTI_LINE_STATE = "setMultiLineState";
  public static final String SET_COLOR = "setColor";
  public static final String SET_BOLD = "setBold";
  public static final String SET_MAX_WIDTH = "setMaxWidth";
  public static final String SET_VERTICAL_ALIGN = "setVerticalAlign";
  public static final String SET_HORIZON_ALIGN = "setHorizonAlign";
  public static final String SET_TEXT_X = "setTextX";
  public static final String SET_TEXT_Y = "setTextY";
  public static final String SET_TEXT_Z = "setTextZ";
  public static final String SET_RESULT_PERCENT = "setResultPercent";
  public static final String UPDATE_RESULT_PERCENT = "updateResultPercent";
  public static final String RESET_CLEAN_RESULT = "resetCleanResult";

  /**
   * Every value is a string, and only the keys present are applied. Booleans go through
   * parseBoolean, so anything other than a case-insensitive "true" means false. Color, max width
   * and the alignments must be decimal ints or parseInt throws NumberFormatException; a color of
   * "0xFF0000" fails, so an opaque color must be written as a signed int such as -16777216.
   */
  public static TextWidget fromMap(Map map, ThemeContext owner) {
    TextLayout message = new TextLayout();
    if (map.containsKey(TEXT))
      message.setText((String) map.get(TEXT));
    if (map.containsKey(IS_MULTI_LINE))
      message.setMultiLine(Boolean.parseBoolean((String) map.get(IS_MULTI_LINE)));
    if (map.containsKey(SIZE))
      message.setSize(Float.parseFloat((String) map.get(SIZE)));
    if (map.containsKey(COLOR))
      message.setColor(Integer.parseInt((String) map.get(COLOR)));
    if (map.containsKey(IS_BOLD))
      message.setBold(Boolean.parseBoolean((String) map.get(IS_BOLD)));
    if (map.containsKey(MAX_WIDTH))
      message.setMaxWidth(Integer.parseInt((String) map.get(MAX_WIDTH)));
    if (map.containsKey(VERTICAL_ALIGN))
      message.setVerticalAlign(Integer.parseInt((String) map.get(VERTICAL_ALIGN)));
    if (map.containsKey(HORIZON_ALIGN))
      message.setHorizonAlign(Integer.parseInt((String) map.get(HORIZON_ALIGN)));
    // textX and textY set the layout's position fields directly; z has no attribute here and can
    // be set only by the setTextZ command.
    if (map.containsKey(TEXT_X))
      message.position().x = Float.parseFloat((String) map.get(TEXT_X));
    if (map.containsKey(TEXT_Y))
      message.position().y = Float.parseFloat((String) map.get(TEXT_Y));
    return new TextWidget(owner, message);
  }

  private TextLayout layout;

  /**
   * The node must be a TextLayout or the cast throws ClassCastException; fromMap always passes
   * one.
   */
  public TextWidget(ThemeContext host, SceneNode sceneNode) {
    super(host, sceneNode);
    layout = (TextLayout) sceneNode;
  }

  @Override
  public CommandParser.Value invokeCommand(final String name, final CommandParser.Value... parameters) {
    // layout is null only when the constructor received a null node; every command then goes
    // straight to the superclass.
    if (layout != null) {
      // Script numbers arrive as floats, so integer setters truncate them; for example, a color of
      // 255.9 becomes 255.
      if (SET_TEXT.equals(name))
        layout.setText(parameters[0].stringValue);
      else if (SET_MULTI_LINE_STATE.equals(name))
        layout.setMultiLine(parameters[0].booleanValue);
      else if (SET_SIZE.equals(name))
        layout.setSize(parameters[0].floatValue);
      else if (SET_COLOR.equals(name))
        layout.setColor((int) parameters[0].floatValue);
      else if (SET_BOLD.equals(name))
        layout.setBold(parameters[0].booleanValue);
      else if (SET_MAX_WIDTH.equals(name))
        layout.setMaxWidth((int) parameters[0].floatValue);
      else if (SET_VERTICAL_ALIGN.equals(name))
        layout.setVerticalAlign((int) parameters[0].floatValue);
      else if (SET_HORIZON_ALIGN.equals(name))
        layout.setHorizonAlign((int) parameters[0].floatValue);
      else if (SET_TEXT_X.equals(name))
        layout.position().x = parameters[0].floatValue;
      else if (SET_TEXT_Y.equals(name))
        layout.position().y = parameters[0].floatValue;
      else if (SET_TEXT_Z.equals(name))
        layout.position().z = parameters[0].floatValue;
      else if(GET_TEXT.equals(name)){
        // Returns the current text without calling the superclass.
        return new CommandParser.Value(layout.getText());
      }else if(SET_RESULT_PERCENT.equals(name)){
        layout.setResultPercent(parameters[0].floatValue);
      }else if(START_PERCENT.equals(name)){
        // The command name here is the same string as the startPercent key, and its number is
        // truncated to an int.
        layout.startPercent((int) parameters[0].floatValue);
      }else if(UPDATE_RESULT_PERCENT.equals(name)){
        // Takes no parameters, like resetCleanResult below.
        layout.updateResultPercent();
      }else if(RESET_CLEAN_RESULT.equals(name)){
        layout.resetCleanResult();
      }
    }
    // Reached after every setter, so the superclass sees the same command name and parameters, and
    // its result is returned.
    return super.invokeCommand(name, parameters);
  }
}
