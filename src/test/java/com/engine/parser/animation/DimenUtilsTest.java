/*
 * Checks DimenUtils' unit conversions and screen figures on a 400 by 800 dp xxhdpi screen after
 * init is given the app's resources and package manager. It also checks that an adaptive app icon
 * comes back as a bitmap of the drawable's own size.
 */
package com.engine.parser.animation;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xxhdpi")
public class DimenUtilsTest {

    @Test
    public void convertsAfterInit() {
        Context context = RuntimeEnvironment.getApplication();
        DimenUtils.init(context.getResources(), context.getPackageManager());
        // xxhdpi is a density of 3, so 10 dp or 10 sp is 30 px, 90 px is 30 sp, and 100 px is 33
        // dp with the fraction dropped.
        assertEquals(30, DimenUtils.dpToPx(10));
        assertEquals(33, DimenUtils.pxToDp(100));
        assertEquals(30, DimenUtils.spToPx(10));
        assertEquals(30, DimenUtils.pxToSp(90));
        // 400 dp by 800 dp at density 3 is 1200 by 2400 px.
        assertEquals(1200, DimenUtils.getScreenWidth(context));
        assertEquals(2400, DimenUtils.getScreenHeight(context));
        // 1200 * 2 / (720 * 3) and 2400 * 2 / (1280 * 3)
        assertEquals(1.111f, DimenUtils.getWidthRatio(), 0.001f);
        assertEquals(1.25f, DimenUtils.getHeightRatio(), 0.001f);
        // The diagonal of 1200 by 2400 px is about 2683 px, which over the 480 dpi of xxhdpi is
        // about 5.59 inches.
        assertEquals(5.59, DimenUtils.getScreenDiagonalInches(), 0.01);

        // an adaptive icon is drawn into a bitmap of its size
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.adaptive";
        shadowOf(context.getPackageManager()).installPackage(app);
        GradientDrawable layer = new GradientDrawable();
        layer.setColor(Color.BLUE);
        layer.setSize(108, 108);
        // Both layers are one 108 px square drawable; the asserts compare with the adaptive
        // drawable's intrinsic size, not a fixed number.
        AdaptiveIconDrawable adaptive = new AdaptiveIconDrawable(layer, layer);
        shadowOf(context.getPackageManager()).setApplicationIcon(app.packageName, adaptive);
        Bitmap icon = DimenUtils.getAppIcon(app.packageName);
        assertEquals(adaptive.getIntrinsicWidth(), icon.getWidth());
        assertEquals(adaptive.getIntrinsicHeight(), icon.getHeight());
    }
}
