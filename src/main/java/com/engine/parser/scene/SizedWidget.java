/*
 * Builds a textured widget on a plane node made from the given size and column and row counts.
 */
package com.engine.parser.scene;

import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.engine.parser.core.ThemeContext;

public class SizedWidget extends TexturedWidget {
  public SizedWidget(ThemeContext host, float size, int columns, int rows) {
    super(host, new PlaneNode(size, columns, rows));
  }
}
