package com.telbenex.launcher.theme.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telbenex.launcher.theme.R;

import java.util.List;

/**
 * A theme's detail screen: the banner on top, then prices, description and previews. Subclasses
 * give the theme's resources through the hooks.
 */
public abstract class BaseThemeActivity extends Activity {
    /** The launcher package that the theme's store link opens. */
    private static final String launcherPackage = "com.telbenex.launcher";

    protected View rootView;
    protected ThemeDetail themeDetail;

    protected abstract String getResourcePath();

    protected abstract boolean isLoadingAllowed();

    protected abstract Drawable getBannerDrawable();

    protected abstract List getPreviewDrawables();

    protected abstract String getAppPackage();

    protected abstract boolean isAdSupported();

    protected abstract String getThemeId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.theme_detail, null);
        setContentView(rootView);
        ((ImageView) rootView.findViewById(R.id.banner)).setImageDrawable(getBannerDrawable());
        themeDetail = new ThemeDetail(rootView);
    }

    /** The theme package's own file, where the launcher reads the theme's resources. */
    public static String getDefaultResourcePath(Context context) {
        return context.getPackageResourcePath();
    }

    /** A theme that is not ad supported shows no ad. */
    protected boolean shouldSkipAd() {
        return !isAdSupported();
    }

    /** Without ads, back simply finishes. */
    protected boolean shouldFinishOnBack() {
        return shouldSkipAd();
    }

    protected boolean isCmLauncherInstalled() {
        try {
            return getPackageManager().getPackageInfo(launcherPackage, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The detail views of the screen.
     */
    public static class ThemeDetail {
        final TextView oldPrice;
        final TextView newPrice;
        final TextView description;
        final ViewGroup previews;

        ThemeDetail(View root) {
            oldPrice = (TextView) root.findViewById(R.id.old_price);
            newPrice = (TextView) root.findViewById(R.id.new_price);
            description = (TextView) root.findViewById(R.id.description);
            previews = (ViewGroup) root.findViewById(R.id.previews);
        }

        /**
         * The old price shows struck through when ads pay for the theme, and not at all otherwise.
         */
        public void bind(String oldPriceText, String newPriceText, String desc, List previewDrawables,
                boolean adSupported) {
            oldPrice.setText(oldPriceText);
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            oldPrice.setVisibility(adSupported ? View.VISIBLE : View.GONE);
            newPrice.setText(newPriceText);
            description.setText(desc);
            previews.removeAllViews();
            for (Object d : previewDrawables) {
                ImageView image = new ImageView(previews.getContext());
                image.setImageDrawable((Drawable) d);
                previews.addView(image, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
