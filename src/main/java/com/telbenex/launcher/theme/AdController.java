/*
 * Runs a two-position ad flow around an overlay view. The constructor marks the overlay pending
 * and loads the ad config in the background; applyAdConfig then starts the first loader, the
 * optional second loader and a 5000 ms timeout. The first ad is shown when it loads before the
 * timeout: the overlay is dismissed and AdShowCallback shows the ad. A failure or the timeout
 * dismisses the overlay through the skip or fail callback instead. The second ad is shown only
 * from a back press, at most once. The package-private flags and the handler are shared with those
 * callback, listener and timeout classes.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.gl.view.GLView;
import com.telbenex.launcher.cmbase.utils.ThreadUtils;
import com.telbenex.launcher.theme.ad.AdFetcher;
import com.telbenex.launcher.theme.ad.AdLoader;
import com.telbenex.launcher.theme.ad.AdParameter;
import com.telbenex.launcher.theme.ad.AdPosition;
import com.telbenex.launcher.theme.base.report.ThemeReporter;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdController {
    Context context;

    private AdView adView;
    /**
     * True from view creation until a dismiss callback finishes; while it is true, tryShowAd
     * consumes back presses so the overlay stays up.
     */
    boolean adPending;
    private boolean secondAdShown;
    AdLoader firstLoader;
    private AdLoader secondLoader;
    boolean firstAdFailed;
    boolean timeoutReached;
    private boolean secondAdDisabled;
    AdEventListener listener;
    private static final String firstAdUnitId = "FIRST_AD_UNIT_ID";
    private static final String secondAdUnitId = "SECOND_AD_UNIT_ID";
    /**
     * Keys into the parsed config map; they must equal the placeid values in the asset JSON or
     * that position is treated as missing.
     */
    private static final int firstPosId = 1001;
    private static final int secondPosId = 1002;
    private static final boolean testMode = false;

    Handler handler;
    /**
     * Delay between applyAdConfig and AdTimeoutTask, unless a first-position load result removes
     * the task first.
     */
    private static final int timeoutMillis = 5000;
    Runnable timeoutTask = new AdTimeoutTask(this);
    boolean firstAdShown;

    FirstAdListener firstAdListener;
    private SecondAdListener secondAdListener;

    String themeId;
    long firstLoadStartTime;
    long secondLoadStartTime;

    /**
     * Work starts at once: the overlay is ready for the caller to add, while the config arrives
     * later through applyAdConfig.
     */
    public AdController(Context context, boolean secondAdDisabled, String themeId) {
        this.context = context;
        this.secondAdDisabled = secondAdDisabled;
        this.themeId = themeId;
        createAdView();
        loadConfigAsync();
    }

    private void createAdView() {
        adView = new AdView(context);
        adPending = true;
    }

    public GLView getAdView() {
        return adView;
    }

    /**
     * Back-press hook that returns true when the press is consumed. While the first-ad overlay is
     * pending, the press is consumed with no other effect. Otherwise the second ad is shown at
     * most once, only when it is enabled and already loaded; this method never starts a load.
     */
    public boolean tryShowAd() {
        boolean adShowing = false;
        if (adPending) {
            adShowing = true;
        } else if (!secondAdDisabled && secondLoader != null && secondLoader.isLoaded() &&
                !secondAdShown) {
            adShowing = true;
            secondAdShown = true;
            String adClass = classifyAdSource(secondLoader.getAdTypeName());
            if (secondAdListener != null) {
                secondAdListener.setAdClass(adClass);
            }
            reportAdShow(adClass, "2", themeId);
            reportBackClick(secondAdDisabled ? "1" : "2", "2");
            secondLoader.show();
        }
        return adShowing;
    }

    private void reportBackClick(String cmInstalled, String click) {
        ThemeReporter.report(false, 
                "beautify_theme_back_click", "cminstalled", cmInstalled,
                "click", click);
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void setSecondAdDisabled(boolean disabled) {
        secondAdDisabled = disabled;
    }

    private void loadConfigAsync() {
        // AdConfigLoader reads and parses off this thread, then posts the result back through
        // AdConfigApplier.
        ThreadUtils.post(2, new AdConfigLoader(this));
    }

    /**
     * Acts only once the first loader reports loaded; it cancels the timeout so that it cannot
     * also fire, then dismisses the overlay, and AdShowCallback shows the ad after that.
     */
    final void showLoadedAd() {
        if (firstLoader != null && firstLoader.isLoaded()) {
            handler.removeCallbacks(timeoutTask);
            if (adView != null) {
                adView.dismiss(new AdShowCallback(this));
            }
        }
    }

    /**
     * A failure is checked before a timeout, and each one dismisses the overlay with its matching
     * callback and returns false. Otherwise the result is true only while the first ad is unshown.
     * AdTimeoutTask relies on the dismiss side effect alone and ignores the result.
     */
    final boolean canShowAdNow() {
        boolean ret = false;
        if (firstAdFailed) {
            if (adView != null) {
                adView.dismiss(new AdSkipCallback(this));
            }
        } else if(timeoutReached) {
            if (adView != null) {
                adView.dismiss(new AdFailCallback(this));
            }
        } else if (!firstAdShown) {
            ret = true;
        }
        return ret;
    }

    /**
     * Maps an ad type name to a report class by prefix, in this order: "fbi" gives 1, "googlei" 3,
     * "fbn" 4, "cmi" 2, and anything else, null and empty included, gives 0. For example "fbn_x"
     * gives 4 because it fails the "fbi" test.
     */
    final String classifyAdSource(String id) {
        if (startsWithPrefix(id, "fbi")) {
            return "1";
        } else if (startsWithPrefix(id, "googlei")) {
            return "3";
        } else if (startsWithPrefix(id, "fbn")) {
            return "4";
        }else if (isCmiAd(id)) {
            return "2";
        } else {
            return "0";
        }
    }

    private static boolean isCmiAd(String id) {
        if (!TextUtils.isEmpty(id)) {
            return id.startsWith("cmi");
        }
        return false;
    }

    private static boolean startsWithPrefix(String id, String s) {
        if (!TextUtils.isEmpty(id)) {
            return id.startsWith(s);
        }
        return false;
    }

    private void reportAdLoad(String val, String id) {
        ThemeReporter.report(false, 
                "beautify_theme_adSDK_LoadAD", "value", val, "themeid", id);
    }

    final void reportAdShow(String adClass, String val, String id) {
        ThemeReporter.report(false, 
                "beautify_theme_adSDK_showAD", "class", adClass, "value", val,
                "themeid", id);
    }

    final void reportAdReturn(String val, String id, String result, String loadtime) {
        ThemeReporter.report(false, 
                "beautify_theme_adSDK_ReturnAD", "value", val, "themeid", id,
                "result", result, "loadtime", loadtime);
    }

    final void reportAdClick(String val, String adClass, String id) {
        ThemeReporter.report(false, 
                "beautify_theme_adSDK_clickAD", "click", val, "class", adClass, "themeid", id);
    }

    /**
     * Reads the whole asset in 4096-byte chunks and decodes it with the platform default charset.
     * On a read error it logs and returns whatever was read, possibly nothing; AdConfigLoader
     * treats an empty result as no config.
     */
    public static String readAssetText(Context c, String name) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(
                c.getAssets().open(name));
            byte[] buffer = new byte[4096];
            int i = 0;
            while ((i = is.read(buffer)) > 0) {
                baos.write(buffer, 0, i);
            }
        } catch (NullPointerException e) {
            // Reading the asset threw a NullPointerException; try once more
            try {
                is = new BufferedInputStream(
                    c.getAssets().open(name));
                byte[] buffer = new byte[4096];
                int i = 0;
                while ((i = is.read(buffer)) > 0) {
                    baos.write(buffer, 0, i);
                }
            } catch (IOException e1) {
                Log.e("", "IOException :" + e1.getMessage());
            } catch (Exception e1) {
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            closeQuietly(is);
        }
        return baos.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Formats the current time in the default time zone as year-month-day, then 24-hour
     * hours:minutes:seconds.
     */
    public static String currentTimestamp() {
        Date date = new Date();
        SimpleDateFormat strFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return strFormat.format(date);
    }

    /**
     * Builds a map from placeid to an AdPosition whose params are the info entries with both a
     * non-empty name and parameter, in file order. A repeated placeid keeps its last entry. A JSON
     * error stops parsing and keeps the positions already added, so the entry it hits and every
     * later one are dropped.
     */
    final HashMap parseAdConfig(String raw) {
        HashMap configs = new HashMap();
        try {
            JSONObject jso = new JSONObject(raw);
            JSONArray ja = jso.getJSONArray("poslist");
            if (ja != null) {
                int l = ja.length();
                for (int i = 0; i < l; ++i) {
                    AdPosition adPosition = new AdPosition();
                    JSONObject jsonObject = ja.getJSONObject(i);
                    int posId = jsonObject.getInt("placeid");
                    JSONArray jsonArray = jsonObject.getJSONArray("info");
                    int length = jsonArray.length();
                    List configList = new ArrayList();
                    for (int j = 0; j < length; ++j) {
                        JSONObject job = jsonArray.getJSONObject(j);
                        String name = job.getString("name");
                        String para = job.getString("parameter");
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(para)) {
                            AdParameter ap = new AdParameter();
                            ap.name = name;
                            ap.parameter = para;
                            configList.add(ap);
                        }
                    }
                    adPosition.params = configList;
                    adPosition.placeId = posId;
                    configs.put(posId, adPosition);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return configs;
    }

    /**
     * The timeout starts even when the first position is missing. Example: with an empty map no
     * loader exists and firstAdFailed is set, so after 5000 ms canShowAdNow dismisses the overlay
     * through AdSkipCallback.
     */
    void applyAdConfig(HashMap configs) {
        AdPosition firstPos = (AdPosition) configs.get(firstPosId);
        if (firstPos != null) {
            firstLoader = new AdFetcher(context, firstPos.params);
            firstAdListener = new FirstAdListener(this);
            firstLoader.setListener(firstAdListener);
            firstLoader.load();
        } else {
            firstAdFailed = true;
        }
        firstLoadStartTime = System.currentTimeMillis();
        reportAdLoad("1", themeId);
        // A Handler binds to the looper of the current thread, so this must run on the main
        // thread; handler is null until this point.
        handler = new Handler();
        handler.postDelayed(timeoutTask, timeoutMillis);

        // Read only at this moment, so a later setSecondAdDisabled(false) never starts a second
        // load.
        if (!secondAdDisabled) {
            AdPosition secondPos = (AdPosition) configs.get(secondPosId);
            if (secondPos != null) {
                secondLoader = new AdFetcher(context, secondPos.params);
                secondAdListener = new SecondAdListener(this);
                secondLoader.setListener(secondAdListener);
                secondLoader.load();
            }
            secondLoadStartTime = System.currentTimeMillis();
            reportAdLoad("2", themeId);
        }
    }

}
