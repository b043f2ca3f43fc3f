// Stand-in for Xiaomi's ad mediation SDK: the native template ad loader.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdStandIn {
    public MMAdTemplate(Context context, String tagId) {
        super(context, tagId);
    }

    /**
     * Only config.container is read here; the SDK's sizes and other request options change nothing
     * in this stub.
     */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = loadError();
        later(() -> {
            if (error != null) {
                listener.onTemplateAdLoadError(error);
            } else {
                listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.container)));
            }
        });
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }
}
