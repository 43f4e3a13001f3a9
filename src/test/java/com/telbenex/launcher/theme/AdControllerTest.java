package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;

import com.telbenex.launcher.theme.ad.AdParameter;
import com.telbenex.launcher.theme.ad.AdPosition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The rules the opening ad rests on: the config, the source codes and the overlay's outcomes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final List<String> outcomes = new ArrayList<>();
    private AdController controller;

    @Before
    public void setUp() {
        // A context without assets: the controller reads no config of its own, the test applies it.
        Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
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

    private static String position(int id, String name, String parameter) {
        return "{\"placeid\":" + id + ",\"info\":[{\"name\":\"" + name + "\",\"parameter\":\"" + parameter + "\"}]}";
    }

    private void apply(String... positions) {
        controller.applyAdConfig(controller.parseAdConfig("{\"poslist\":[" + String.join(",", positions) + "]}"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void parseAdConfigDropsEmptyEntriesKeepsTheLastRepeatAndStopsAtAnError() {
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
        assertEquals("1", controller.classifyAdSource("fbi_interstitial"));
        assertEquals("3", controller.classifyAdSource("googlei"));
        assertEquals("4", controller.classifyAdSource("fbn"));
        assertEquals("2", controller.classifyAdSource("cmi"));
        assertEquals("0", controller.classifyAdSource("fb"));
        assertEquals("0", controller.classifyAdSource(""));
        assertEquals("0", controller.classifyAdSource(null));
    }

    @Test
    public void failedOrMissingFirstAdEndsSkipped() {
        apply(position(1001, "", "unit"));
        idle();
        assertEquals(List.of("skipped"), outcomes);

        outcomes.clear();
        setUp();
        apply(position(1002, "fbi", "unit"));
        idle();
        assertEquals(List.of(), outcomes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(List.of("skipped"), outcomes);
    }

    @Test
    public void timeoutEndsFailedAndALateLoadChangesNothing() {
        apply(position(1001, "fbi", "unit"));
        controller.timeoutTask.run();
        assertEquals(List.of("failed"), outcomes);

        idle();

        assertEquals(List.of("failed"), outcomes);
        assertFalse(controller.tryShowAd());
    }
}
