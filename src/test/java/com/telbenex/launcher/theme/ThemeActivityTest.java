package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    @Test
    public void startShowsDetail() {
        ThemeActivity a = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals("Free", ((TextView) a.findViewById(R.id.new_price)).getText().toString());
    }
}
