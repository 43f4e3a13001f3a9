/*
 * Prints what ThemeActivity shows instead of asserting anything. It starts the activity with
 * thread 1 held, prints the view tree, then releases the config read, applies its main-thread
 * results and prints the tree again. It then presses back twice, reporting each result from the
 * activity's and controller's state, and echoes the log lines of two tags.
 */
package com.telbenex.launcher.theme;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.launcher.cmbase.utils.ThreadUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts ThemeActivity as Android does (Robolectric is the host) and prints what its screen shows:
 * mvn -q test -Dtest=ThemeAppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeAppStart {

    @Test
    public void start() throws InterruptedException {
        // The config is read on the background thread; hold it so the overlay can be seen first.
        CountDownLatch gate = new CountDownLatch(1);
        // Blocks thread 1, so the config read the activity posts there waits behind it.
        ThreadUtils.post(1, () -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag, since a Runnable cannot throw the checked
                // exception.
                Thread.currentThread().interrupt();
            }
        });
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        System.out.println("== " + activity.getTitle() + " started");
        print(activity.findViewById(R.id.content), "");

        gate.countDown();
        CountDownLatch configRead = new CountDownLatch(1);
        ThreadUtils.post(1, configRead::countDown);
        // The await result is ignored, so after 10 s the printout goes on even if the read has not
        // finished.
        configRead.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== after the ad config was applied");
        print(activity.findViewById(R.id.content), "");
        activity.onBackPressed();
        System.out.println("== back pressed: " + afterBack(activity));
        activity.onBackPressed();
        System.out.println("== back pressed: " + afterBack(activity));
        // Only the two tags about the theme report and the ad layout are printed.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("ThemeReporter") || item.tag.equals("AdLayoutCallback")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }

    /** What a back press did, read from the activity and its ad controller. */
    private static String afterBack(ThemeActivity activity) {
        // Reads private fields by reflection, so the field names must match AdController's.
        // Finishing wins over a pending first ad, which wins over the second ad having shown.
        AdController ads = ReflectionHelpers.getField(activity, "adController");
        return activity.isFinishing() ? "finishing"
                : ads.adPending ? "held, the first ad is pending"
                : ReflectionHelpers.<Boolean>getField(ads, "secondAdShown") ? "second ad shown, staying" : "staying";
    }

    private static void print(View view, String indent) {
        String name = view.getClass().getSimpleName();
        // Named ids print as their resource entry name; views without an id print none.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String shows = "";
        if (view instanceof TextView) {
            shows = " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            Drawable d = ((ImageView) view).getDrawable();
            // Intrinsic size is printed as reported, which for a drawable without one is -1.
            shows = d == null ? " (empty)" : " image " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
        } else if (view instanceof AdView) {
            shows = " (ad overlay)";
        }
        System.out.println(indent + name + id + shows);
        // Recurses depth-first, indenting two spaces per level.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
