/*
 * Computes screen sizes, scale ratios and unit conversions from the DisplayMetrics, Resources and
 * PackageManager that init stores in static fields, and loads app icons. init must run first: most
 * getters otherwise report 0 or null, but the dp and sp conversions and getAppIcon use the stored
 * objects directly. The width and height ratios compare the display against a 720x1280 base and
 * are cached after their first computation. Physical screen size is found once, by reflection on
 * Display with fallbacks, and is floored at the metrics size, or at 480x800 without init.
 */
package com.engine.parser.animation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Various functions used to calculate screen dimensions.
 *
 */
public class DimenUtils {

  // dpi constants
  public static final int LDPI = 120;
  public static final int MDPI = 160;
  public static final int XHDPI = 240;
  public static final int HDPI_XHDPI_BASE = 320;
  /**
   * Private unit codes read only by applyUnit. Codes 1 and 2 equal TypedValue's DIP and SP codes,
   * which applyUnit passes through to applyDimension.
   */
  private static final int UNIT_DP = 6;
  private static final int UNIT_SP = 7;
  private static final int UNIT_HEIGHT_PT = 8;
  private static final int UNIT_PT = 2;
  private static final int UNIT_PX = 1;
  private static final int UNIT_VH = 10;
  /**
   * Ratios multiply the display size by this factor and divide by the base size times density, so
   * a 720x1280 display at density 2 gives ratios of 1.
   */
  public static final float SCALE_FACTOR = 2.0f;
  public static final float BASE_WIDTH = 720.0f;
  public static final float BASE_HEIGHT = 1280.0f;
  private static final int UNIT_HEIGHT_RATIO = 9;
  /**
   * Cached by the ratio getters; null means not yet computed.
   */
  public static Float heightRatio;
  public static Float widthRatio;

  private static Resources resources;
  private static PackageManager packageManager;
  private static DisplayMetrics displayMetrics;
  public static final String TAG = "DimenUtils";
  /**
   * Set once the physical size has been computed; getScreenWidth and getScreenHeight share it.
   */
  private static boolean initialized = false;

  // Minimum base constants in the case of error
  private static int minWidth = 480;
  /**
   * updateBaseSize replaces these with the app's metrics size in portrait terms.
   */
  private static int minHeight = 800;

  // Actual screen dimensions
  private static int screenWidth = minWidth;
  private static int screenHeight = minHeight;

  /**
   * Equals display width × 2 / 720 when density is non-zero, since density cancels; e.g. 1080
   * pixels gives 3.
   */
  public static float getWidthScaled(){
    return getDensity() * getWidthRatio();
  }

  public static float getDensity(){
    return displayMetrics == null ? 0.0f: displayMetrics.density;
  }

  /**
   * e.g. 1080 px wide at density 3 gives 1080 × 2 / (720 × 3) = 1. Before init both width and
   * density are 0, so 0/0 caches NaN.
   */
  public static float getWidthRatio(){
    if( widthRatio == null ){
      widthRatio = getDisplayWidth() * SCALE_FACTOR / ( BASE_WIDTH * getDensity() );
    }
    return widthRatio;
  }

  /**
   * Looks the method up on Display by name, with one parameter type or none, and returns its
   * result. Any failure, including a missing method, yields null.
   */
  private static Object invokeDisplayMethod( Object display,
                                             String methodName,
                                             Class paramType,
                                             Object[] params )
  {
    Object result = null;
    try {
      Class<?> displayClass = Class.forName( "android.view.Display" );
      Method method = null;
      if( paramType != null ) {
        method = displayClass.getDeclaredMethod( methodName, paramType );
      } else {
        method = displayClass.getDeclaredMethod( methodName );
      }
      method.setAccessible( true );
      result = method.invoke( display, params );
    } catch( Exception e ) {
    }
    return result;
  }

  /**
   * Works like the width ratio but against 1280; e.g. 1920 px high at density 3 gives 1.
   */
  public static float getHeightRatio(){
    if( heightRatio == null ){
      heightRatio = getDisplayHeight() * SCALE_FACTOR / ( BASE_HEIGHT * getDensity() );
    }
    return heightRatio;
  }

  /**
   * Divides by density and truncates toward zero, e.g. 31 px at density 3 gives 10.
   */
  public static int pxToDp( float value ){
    return ( int )applyUnit( UNIT_DP, value, displayMetrics );
  }

  public static int pxToSp( float value ){
    return ( int )applyUnit( UNIT_SP, value, displayMetrics );
  }

  /**
   * Code 1 makes applyDimension multiply by density, e.g. 10 at density 3 gives 30. spToPx uses
   * code 2 and multiplies by scaledDensity.
   */
  public static int dpToPx( float value ){
    return ( int )applyUnit( UNIT_PX, value, displayMetrics );
  }

  public static int spToPx( float value ){
    return ( int )applyUnit( UNIT_PT, value, displayMetrics );
  }

  /**
   * Codes without a case return 0. The dp and sp cases read the given metrics directly, so they
   * need init.
   */
  private static float applyUnit( int unit, float value, DisplayMetrics displayMetrics ) {
    float result = 0.0f;
    switch( unit ) {
      case UNIT_PX:
      case UNIT_PT:
        result = TypedValue.applyDimension( unit, value, displayMetrics );
      break;
      case UNIT_DP:
        result = ( value / displayMetrics.density );
      break;
      case UNIT_SP:
        result = ( value / displayMetrics.scaledDensity );
      break;
      // This case and the height-point case scale by a ratio and then convert the product as dp.
      // The height-ratio case only scales.
      case UNIT_VH:
        result = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, getWidthRatio() * value, displayMetrics );
      break;
      case UNIT_HEIGHT_RATIO:
        result = getHeightRatio() * value;
      break;
      case UNIT_HEIGHT_PT:
        result = TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, value * getHeightRatio(), displayMetrics );
      break;
    }
    return result;
  }

  public static Bitmap getAppIcon( final String packageName ){
    Bitmap result = null;
    try {
      // Requires init, and an unknown package returns null. An icon that is not a bitmap, such as
      // an adaptive or vector icon, is drawn into one of its own size.
      final Drawable icon = packageManager.getApplicationIcon( packageName );
      if( icon instanceof BitmapDrawable ) {
        result = ( ( BitmapDrawable )icon ).getBitmap();
      } else {
        result = Bitmap.createBitmap( icon.getIntrinsicWidth(), icon.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888 );
        icon.setBounds( 0, 0, result.getWidth(), result.getHeight() );
        icon.draw( new Canvas( result ) );
      }
    } catch( final PackageManager.NameNotFoundException e ) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Stores the real display size in portrait terms: when resources report landscape, the two
   * dimensions are swapped.
   */
  private static void updateScreenSize( Context context, Resources resources ) {
    try {
      Display display = ( ( WindowManager )
          context.getSystemService( Context.WINDOW_SERVICE ) ).getDefaultDisplay();
      // Above API 16 the size comes from Display.getRealMetrics through reflection. A failure
      // there is swallowed and leaves metrics at 0, which the final floor replaces.
      if( android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN ) {
        DisplayMetrics metrics = new DisplayMetrics();
        Object[] params = { metrics };
        invokeDisplayMethod( display, "getRealMetrics", DisplayMetrics.class, params );
        if( resources != null
            && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
        {
          screenWidth = metrics.heightPixels;
          screenHeight = metrics.widthPixels;
        } else {
          screenWidth = metrics.widthPixels;
          screenHeight = metrics.heightPixels;
        }
      } else {
        // A failed reflective call returns null, so intValue throws NullPointerException and
        // control moves to the fallback below.
        int height = ( ( Integer )invokeDisplayMethod( display, "getRawHeight", null, null ) )
                                                                                      .intValue();
        int width = ( ( Integer )invokeDisplayMethod( display, "getRawWidth", null, null ) )
                                                                                     .intValue();
        if( resources != null
          && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
        {
          screenWidth = height;
          screenHeight = width;
        } else {
          screenWidth = width;
          screenHeight = height;
        }
      }
    } catch( Exception e ) {
      try {
        WindowManager w = ( ( WindowManager )
                    context.getSystemService( Context.WINDOW_SERVICE ) );
        Display d = w.getDefaultDisplay();
        Point size = new Point();
        // Below API 17 the size stays 0 by 0, so the floor below leaves the minimum values.
        if( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 ) {
          d.getRealSize( size );
        }
        if( resources != null
            && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )
        {
          screenWidth = size.y;
          screenHeight = size.x;
        } else {
          screenWidth = size.x;
          screenHeight = size.y;
        }
      } catch( Exception e2 ) {
        // ... use fall back minimum values
        screenWidth = minWidth;
        screenHeight = minHeight;
      }
    }
    // Never return values smaller than the base size
    screenWidth = Math.max( screenWidth, minWidth );
    screenHeight = Math.max( screenHeight, minHeight );
  }

  /**
   * Takes the minimum size from the cached metrics, swapped in landscape, and then measures the
   * real size. Without init the 480x800 defaults remain.
   */
  private static void updateBaseSize( Context context ) {
    Resources resources = context.getResources();
    DisplayMetrics dm = getDisplayMetrics();
    if( resources != null && dm != null ) {
      if( resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) {
        minWidth = dm.heightPixels;
        minHeight = dm.widthPixels;
      } else {
        minWidth = dm.widthPixels;
        minHeight = dm.heightPixels;
      }
    }
    updateScreenSize( context, resources );
  }

  /**
   * Only stores references; it does not reset the cached ratios or the screen size.
   */
  public static void init( final Resources resources, final PackageManager packageManager ) {
    DimenUtils.resources = resources;
    DimenUtils.displayMetrics = resources.getDisplayMetrics();
    DimenUtils.packageManager = packageManager;
  }

  public static DisplayMetrics getDisplayMetrics(){
    return displayMetrics == null ? null : displayMetrics;
  }

  public static int getHeightPixels(){
    return displayMetrics == null ? 0: displayMetrics.heightPixels;
  }

  public static int getScreenWidthPx(){
    return displayMetrics == null ? 0: displayMetrics.widthPixels;
  }

  public static int getDisplayWidth(){
    return displayMetrics == null ? 0: displayMetrics.widthPixels;
  }

  public static int getDisplayHeight(){
    return displayMetrics == null ? 0: displayMetrics.heightPixels;
  }

  /**
   * The first call computes both dimensions from the application context; later calls ignore the
   * context and return the cached value.
   */
  public static int getScreenWidth( Context context ) {
    if( !initialized ) {
      updateBaseSize( context.getApplicationContext() );
      initialized = true;
    }
    return screenWidth;
  }

  public static int getScreenHeight( Context context ) {
    if( !initialized ) {
      updateBaseSize( context.getApplicationContext() );
      initialized = true;
    }
    return screenHeight;
  }

  public static Resources getResources(){
    return resources;
  }

  /**
   * Pixel diagonal over densityDpi; e.g. 1080x1920 at 480 dpi gives about 2203 / 480 ≈ 4.59
   * inches.
   */
  public static double getScreenDiagonalInches() {
    if( displayMetrics == null ){
      return 0;
    }
    return Math.sqrt( Math.pow( displayMetrics.widthPixels, 2 )
                    + Math.pow( displayMetrics.heightPixels, 2 ) ) / displayMetrics.densityDpi;
  }
}
