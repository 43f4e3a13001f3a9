/*
 * Theme detail screen that binds prices, description and previews, then decides on create whether
 * to run the ad flow. Ads start only when nothing asks to skip them, a network is up, the opt-out
 * file is absent and the ad config asset is bundled. The controller's overlay is added to the
 * content layout, and its outcome goes to AdLayoutCallback. Back presses are offered to the
 * controller first, which may consume them to show the second ad.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.cmcm.gl.widget.GLFrameLayout;
import com.telbenex.launcher.theme.base.BaseThemeActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeActivity extends BaseThemeActivity {
    /**
     * The mere existence of this file turns ads off; its contents are never read.
     */
    private static final String noAdFilePath = "/sdcard/cml_theme.noad";
    private AdController adController;
    private static final String themeId = "600001369";
    private static final String playStoreUrl = "https://play.google.com/store"
            + "/apps/details?id=com.telbenex.launcher&referrer=utm_source%3Dtheme_600001369";

    @Override
    protected String getResourcePath() {
        return getDefaultResourcePath(this);
    }

    @Override
    protected boolean isLoadingAllowed() {
        return true;
    }

    @Override
    protected Drawable getBannerDrawable() {
        return getResources().getDrawable(R.drawable.theme_banner);
    }

    @Override
    protected List getPreviewDrawables() {
        List l = new ArrayList();
        l.add(getResources().getDrawable(R.drawable.theme_preview_1));
        l.add(getResources().getDrawable(R.drawable.theme_preview_2));
        return l;
    }

    @Override
    protected String getAppPackage() {
        return getPackageName();
    }

    @Override
    protected boolean isAdSupported() {
        return true;
    }

    @Override
    protected String getThemeId() {
        return themeId;
    }

    /**
     * The argument disables the second position; callers pass whether isCmLauncherInstalled
     * reports true.
     */
    private void showAd(boolean secondAdDisabled) {
        adController = new AdController(this, secondAdDisabled, getThemeId());
        GLFrameLayout glLayout = (GLFrameLayout) rootView
                .findViewById(R.id.content);
        glLayout.addView(adController.getAdView());
        AdLayoutCallback callback = new AdLayoutCallback(this, glLayout);
        adController.setListener(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BitmapFactory.decodeResource(getResources(), 0);
        String oldPrice = getResources().getString(R.string.theme_old_price);
        String newPrice = getResources().getString(R.string.theme_new_price);
        String desc = getResources().getString(R.string.theme_description);
        themeDetail.bind(oldPrice, newPrice, desc,
                getPreviewDrawables(), isAdSupported());
        boolean skipAd = shouldSkipAd();
        boolean networkConnected = isNetworkConnected();
        boolean disableAd = fileExists(noAdFilePath);
        boolean hasAdConfig = assetExists("ad_new.json");
        if (!skipAd && networkConnected && !disableAd && hasAdConfig) {
            showAd(isCmLauncherInstalled());
        }
    }

    /**
     * Lists only the top level of the assets, so a name that includes a folder path never matches;
     * a listing error counts as absent.
     */
    private boolean assetExists(String name) {
        if (!TextUtils.isEmpty(name)) {
            AssetManager assets = getAssets();
            try {
                String[] list = assets.list("");
                for (int i = 0; i < list.length; i++) {
                    if (name.equals(list[i])) {
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A connecting network also counts, so ads may start before the link is fully up.
        return ni != null && ni.isConnectedOrConnecting();
    }

    public boolean fileExists(String path) {
        return new File(path).exists();
    }

    @Override
    public void onBackPressed() {
        if (adController != null) {
            // Recomputed on each press, so a change in isCmLauncherInstalled stops or allows the
            // second ad.
            adController.setSecondAdDisabled(isCmLauncherInstalled());
        }
        // The base class handles the press when shouldFinishOnBack is true (tryShowAd is then
        // never called), when no ads were started, or when tryShowAd declines.
        if (!shouldFinishOnBack() && adController != null && adController.tryShowAd()) {
            // already handled
        } else {
            super.onBackPressed();
        }
    }
}
