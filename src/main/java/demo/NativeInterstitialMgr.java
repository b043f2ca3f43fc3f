/*
 * Loads a native template interstitial into a container that fills the screen and shows the first
 * ad of a successful load. The container is created on the first init and kept in the content
 * after that. A click on the ad clears MainActivity.canShowWakeUpInterstitial, and closing the ad
 * hides the navigation bar again through Util.hideNavigation. The listener captures isFirst, and
 * it matters only when a load fails.
 */
package demo;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * This is a singleton for the native template interstitial over the screen. It mirrors
 * InterstitialMgr's fallback: a failed load with isFirst asks for the plain interstitial with
 * isFirst false, so the two never loop.
 */
public class NativeInterstitialMgr {

    private static final String TAG = "NativeInterstitialMgr";

    public static NativeInterstitialMgr Instance = new NativeInterstitialMgr();

    private MMAdTemplate mAdTemplate;
    /**
     * Matches the parent in both directions and is added after the engine view, so it lies over
     * the game while an ad is in it.
     */
    private FrameLayout interstitialFrame = null;

    public void init(final boolean isFirst) {
        mAdTemplate = new MMAdTemplate(MainActivity.Instance, "YOUR_NATIVE_INTERSTITIAL_TAG_ID");
        mAdTemplate.onCreate();
        if (interstitialFrame == null) {
            interstitialFrame = new FrameLayout(MainActivity.Instance);
            MainActivity.Instance.addContentView(interstitialFrame, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setTemplateContainer(interstitialFrame);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads != null && ads.size() > 0) {
                    ads.get(0).showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdShow() {}

                        @Override
                        public void onAdClicked() {
                            MainActivity.canShowWakeUpInterstitial = false;
                        }

                        @Override
                        public void onAdDismissed() {
                            Util.hideNavigation(MainActivity.Instance.getWindow());
                        }
                    });
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                Log.d(TAG, "原生插屏-onTemplateAdLoadError ErrorCode: " + error.errorCode + " ErrorMsg: " + error.errorMessage);
                // Offline example from MainActivityTest: showNativeInterstitial(true) fails here,
                // asks for the plain interstitial with false, and that load fails too, giving
                // exactly one failed load of each tag id.
                if (isFirst) {
                    MainActivity.Instance.showInterstitial(false);
                }
            }
        });
    }
}
