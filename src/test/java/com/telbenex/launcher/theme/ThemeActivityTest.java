/*
 * Starts ThemeActivity through Robolectric's full setup and checks the detail screen, the ad
 * overlay and what back presses do. Each test first blocks ThreadUtils thread 1 with a latch, so
 * the activity's config read waits until settle releases it. Helpers look for an AdView among the
 * content's children, search ThemeReporter log messages by prefix and read TextView text.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.telbenex.launcher.cmbase.utils.ThreadUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The theme detail screen as Android starts it: the detail, the opening ad and back presses.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /** Holds the background thread, so the config is read only once the test settles. */
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void holdBackground() {
        ThreadUtils.post(1, () -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Lets the background config read finish, then runs what it posted to the main looper. */
    void settle() throws InterruptedException {
        gate.countDown();
        // This latch is posted after the config read, so it opens only once that read has run; the
        // 10 s bound fails the test instead of hanging it.
        final CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.post(1, done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Runs what the config read posted to the main thread, such as removing the overlay.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void releaseBackground() {
        gate.countDown();
    }

    /**
     * Only direct children of the content view are checked, not deeper descendants.
     */
    static boolean overlayShown(ThemeActivity activity) {
        ViewGroup content = activity.findViewById(R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) {
                return true;
            }
        }
        return false;
    }

    static boolean reported(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ThemeReporter")) {
            // Prefix match, so a message with more text after the event still counts.
            if (item.msg.startsWith(event)) {
                return true;
            }
        }
        return false;
    }

    static String text(ThemeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsPricesDescriptionPreviewsAndBanner() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        assertEquals("$1.99", text(activity, R.id.old_price));
        assertEquals("Free", text(activity, R.id.new_price));
        assertEquals(activity.getString(R.string.theme_description), text(activity, R.id.description));
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.previews)).getChildCount());
        assertNotNull(((ImageView) activity.findViewById(R.id.banner)).getDrawable());
    }

    @Test
    public void noOverlayWithoutNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // No active network info stands for no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        assertFalse(overlayShown(activity));
        activity.onBackPressed();
        // Without an overlay, back finishes the activity at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingAdHoldsBackThenTheSecondAdShowsOnceThenBackFinishes() throws Exception {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // Before the config is read the overlay is up and back is held.
        assertTrue(overlayShown(activity));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        settle();
        assertFalse(overlayShown(activity));
        // Settling removes the overlay and reports the first showAD event.
        assertTrue(reported("beautify_theme_adSDK_showAD class=1 value=1"));
        // The first back after settling shows the second ad instead of finishing. The third back,
        // at the end, finishes because that ad has already shown once.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(reported("beautify_theme_adSDK_showAD class=3 value=2"));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesWhenTheLauncherIsInstalled() throws Exception {
        // An installed package with this name makes back finish without the second ad.
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.telbenex.launcher";
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(launcher);
        ActivityController<ThemeActivity> controller = Robolectric.buildActivity(ThemeActivity.class);
        ThemeActivity activity = controller.setup().get();

        settle();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertFalse(reported("beautify_theme_adSDK_showAD class=3"));
    }
}
