/*
 * Stand-in for the ad SDK's fetcher (an ad service, not rebuilt here). It fetches nothing: a load
 * succeeds with the first AdParameter that names a network and a parameter, and fails when there
 * is none. Like the SDK, it answers on the main looper after load returns.
 */
package com.telbenex.launcher.theme.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

public class AdFetcher implements AdLoader {
    private final List params;
    private AdLoadListener listener;
    private AdParameter loaded;
    private boolean shown;

    public AdFetcher(Context context, List params) {
        this.params = params;
    }

    @Override
    public void load() {
        AdParameter found = null;
        if (params != null) {
            for (Object o : params) {
                AdParameter p = (AdParameter) o;
                if (!TextUtils.isEmpty(p.name) && !TextUtils.isEmpty(p.parameter)) {
                    found = p;
                    break;
                }
            }
        }
        final AdParameter result = found;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = result;
                if (listener != null) {
                    if (result != null) {
                        listener.onLoadSuccess();
                    } else {
                        listener.onLoadFailed();
                    }
                }
            }
        });
    }

    @Override
    public boolean isLoaded() {
        return loaded != null && !shown;
    }

    /** Shows the loaded ad once; the listener hears it open. */
    @Override
    public void show() {
        if (isLoaded()) {
            shown = true;
            if (listener != null) {
                listener.onAdOpened();
            }
        }
    }

    @Override
    public String getAdTypeName() {
        return loaded != null ? loaded.name : null;
    }

    @Override
    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }
}
