// Stand-in for Xiaomi's ad mediation SDK: the banner loader.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdStandIn {
    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }

    /**
     * Only config.container is read here; the SDK's sizes and other request options change nothing
     * in this stub.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = loadError();
        later(() -> {
            if (error != null) {
                listener.onBannerAdLoadError(error);
            } else {
                listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.container)));
            }
        });
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
