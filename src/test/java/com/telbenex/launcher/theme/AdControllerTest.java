/*
 * Tests AdController on its own. One part turns a JSON placement list into AdPosition objects
 * keyed by place id. Another maps ad-source names to single-digit codes. The rest checks the
 * listener outcome once a config is applied. setUp blocks ThreadUtils thread 1 before it builds
 * the controller, so the controller's own config read waits there. Tests feed configs through
 * parseAdConfig and applyAdConfig and drive the main looper by hand.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;

import com.telbenex.launcher.cmbase.utils.ThreadUtils;
import com.telbenex.launcher.theme.ad.AdParameter;
import com.telbenex.launcher.theme.ad.AdPosition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The rules the opening ad rests on: the config, the source codes and the overlay's outcomes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    /**
     * Listener calls in the order they arrive, compared whole by each test.
     */
    private final List<String> outcomes = new ArrayList<>();
    private AdController controller;
    /** Holds the background thread, so a controller reads its own config only when a test lets it. */
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void setUp() {
        // Posted before the controller exists, so the controller's own config read on thread 1
        // queues behind this task. The tests rely on thread 1 running its tasks in posting order.
        ThreadUtils.post(1, () -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                // A Runnable cannot throw a checked exception, so the interrupt is rethrown
                // unchecked.
                throw new RuntimeException(e);
            }
        });
        // A context without assets: the controller's own config is empty, the test applies one.
        Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                // Returning this keeps the asset-less wrapper when the controller asks for the
                // application context.
                return this;
            }

            @Override
            public AssetManager getAssets() {
                return null;
            }
        };
        controller = new AdController(noAssets, true, "600001369");
        controller.setListener(new AdEventListener() {
            public void onAdReady() {
                outcomes.add("ready");
            }

            public void onAdFailed() {
                outcomes.add("failed");
            }

            public void onAdSkipped() {
                outcomes.add("skipped");
            }
        });
    }

    @After
    public void releaseBackground() {
        gate.countDown();
    }

    /**
     * One poslist entry with a single info item.
     */
    private static String position(int id, String name, String parameter) {
        return "{\"placeid\":" + id + ",\"info\":[{\"name\":\"" + name + "\",\"parameter\":\"" + parameter + "\"}]}";
    }

    private void apply(String... positions) {
        // Goes through the same parse-then-apply path the controller uses, with the entries
        // wrapped in a poslist array.
        controller.applyAdConfig(controller.parseAdConfig("{\"poslist\":[" + String.join(",", positions) + "]}"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void parseAdConfigDropsEmptyEntriesKeepsTheLastRepeatAndStopsAtAnError() {
        // Trace: the second 1001 replaces the first. Inside it, the empty name and the empty
        // parameter are dropped, leaving googlei. 1002 stays with no params. 1003 has no info,
        // parsing stops there and it is left out, so the size is 2.
        HashMap configs = controller.parseAdConfig("{\"poslist\":["
                + "{\"placeid\":1001,\"info\":[{\"name\":\"fbi\",\"parameter\":\"a\"}]},"
                + "{\"placeid\":1001,\"info\":[{\"name\":\"\",\"parameter\":\"b\"},{\"name\":\"cmi\",\"parameter\":\"\"},"
                + "{\"name\":\"googlei\",\"parameter\":\"c\"}]},"
                + "{\"placeid\":1002,\"info\":[]},"
                + "{\"placeid\":1003}]}");

        assertEquals(2, configs.size());
        List params = ((AdPosition) configs.get(1001)).params;
        assertEquals(1, params.size());
        assertEquals("googlei", ((AdParameter) params.get(0)).name);
        assertEquals(0, ((AdPosition) configs.get(1002)).params.size());
        assertNull(configs.get(1003));
    }

    @Test
    public void classifyAdSourceByPrefix() {
        // Codes come from the name's prefix. A name that matches none of them, including bare
        // "fb", empty or null, gives "0".
        assertEquals("1", controller.classifyAdSource("fbi_interstitial"));
        assertEquals("3", controller.classifyAdSource("googlei"));
        assertEquals("4", controller.classifyAdSource("fbn"));
        assertEquals("2", controller.classifyAdSource("cmi"));
        assertEquals("0", controller.classifyAdSource("fb"));
        assertEquals("0", controller.classifyAdSource(""));
        assertEquals("0", controller.classifyAdSource(null));
    }

    @Test
    public void failedOrMissingFirstAdEndsSkipped() throws InterruptedException {
        // The 1001 entry has an empty name, so it is dropped and the outcome is skipped as soon as
        // the looper runs.
        apply(position(1001, "", "unit"));
        idle();
        assertEquals(List.of("skipped"), outcomes);

        outcomes.clear();
        // A fresh controller, with another blocking task posted behind the same latch.
        setUp();
        apply(position(1002, "fbi", "unit"));
        idle();
        // With only place 1002 configured, nothing is reported until 5000 ms of main-looper time
        // have passed.
        assertEquals(List.of(), outcomes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of("skipped"), outcomes);

        // no config at all: back is held until the timeout takes the overlay away
        setUp();
        // Releases both blocked tasks. The latch posted next runs only after the controller's
        // empty config read, so idle() then applies what that read posted.
        gate.countDown();
        CountDownLatch read = new CountDownLatch(1);
        ThreadUtils.post(1, read::countDown);
        assertTrue(read.await(10, TimeUnit.SECONDS));
        idle();
        assertTrue(controller.tryShowAd());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(controller.tryShowAd());
    }

    @Test
    public void timeoutEndsFailedAndALateLoadChangesNothing() {
        apply(position(1001, "fbi", "unit"));
        // Runs the timeout at once, before the posted load result is handled.
        controller.timeoutTask.run();
        assertEquals(List.of("failed"), outcomes);

        idle();

        assertEquals(List.of("failed"), outcomes);
        assertFalse(controller.tryShowAd());
    }
}
