/*
 * Holds a recorded Picture with its bounds, plus clip bounds that only same-package code can set
 * after construction. getDrawable wraps the picture in a PictureDrawable on the first call and
 * returns that same drawable afterwards.
 */
package com.engine.parser.svg;

import android.graphics.Picture;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;

public class PictureResult {

  private final Picture picture;
  private final RectF bounds;
  private RectF clipBounds = null;
  private PictureDrawable drawable = null;

  PictureResult( final Picture picture, final RectF bounds ) {
    this.picture = picture;
    this.bounds = bounds;
  }

  public Picture getPicture() {
    return picture;
  }

  public PictureDrawable getDrawable() {
    if( drawable == null ) {
      drawable = new PictureDrawable( picture );
    }
    return drawable;
  }

  void setClipBounds( RectF clipBounds ) {
    this.clipBounds = clipBounds;
  }

  public RectF getBounds() {
    return bounds;
  }

  public RectF getClipBounds() {
    return clipBounds;
  }
}
