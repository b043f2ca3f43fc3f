// Stand-in for Xiaomi's ad mediation SDK: the reward video loader.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMAdRewardVideo extends MMAdStandIn {
    public MMAdRewardVideo(Context context, String tagId) {
        super(context, tagId);
    }

    /**
     * The config, with rewardName, rewardCount and userId, is never read in this stub, unlike the
     * SDK request.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = loadError();
        later(() -> {
            if (error != null) {
                listener.onRewardVideoAdLoadError(error);
            } else {
                listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
            }
        });
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
