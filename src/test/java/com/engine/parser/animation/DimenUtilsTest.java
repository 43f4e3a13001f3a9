package com.engine.parser.animation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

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
        assertEquals(30, DimenUtils.dpToPx(10));
        assertEquals(33, DimenUtils.pxToDp(100));
        assertEquals(30, DimenUtils.spToPx(10));
        assertEquals(30, DimenUtils.pxToSp(90));
        assertEquals(1200, DimenUtils.getScreenWidth(context));
        assertEquals(2400, DimenUtils.getScreenHeight(context));
        // 1200 * 2 / (720 * 3) and 2400 * 2 / (1280 * 3)
        assertEquals(1.111f, DimenUtils.getWidthRatio(), 0.001f);
        assertEquals(1.25f, DimenUtils.getHeightRatio(), 0.001f);
        assertEquals(5.59, DimenUtils.getScreenDiagonalInches(), 0.01);
    }
}
