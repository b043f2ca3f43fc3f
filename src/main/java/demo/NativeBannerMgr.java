/*
 * Loads a native template banner into a full-width container anchored to the bottom of the screen
 * and shows the first ad of a successful load. The container is created on the first init, and
 * later inits load into that same container. The banner is shown only if
 * MainActivity.canShowBanner still holds when the load ends, so a hide that lands between the
 * request and its result keeps the banner hidden. A click on the ad clears
 * MainActivity.canShowWakeUpInterstitial, and hideBanner only turns the container invisible, so it
 * stays in the layout.
 */
package demo;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * This is a singleton for the native template banner in a bottom container. BannerMgr falls back
 * to it when its own load fails.
 */
public class NativeBannerMgr {

    private static final String TAG = "NativeBannerMgr";

    public static NativeBannerMgr Instance = new NativeBannerMgr();

    private MMAdTemplate mAdTemplate;
    /**
     * Null until the first init, then added once to the activity's content and never removed, so
     * every later load targets this same view.
     */
    private FrameLayout bannerFrame = null;

    public void init() {
        // A new loader is made on each call, and it and the container take MainActivity.Instance
        // as their context, so init needs the activity to be running already.
        mAdTemplate = new MMAdTemplate(MainActivity.Instance, "YOUR_NATIVE_BANNER_TAG_ID");
        mAdTemplate.onCreate();
        if (bannerFrame == null) {
            bannerFrame = new FrameLayout(MainActivity.Instance);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            MainActivity.Instance.addContentView(bannerFrame, layoutParams);
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setTemplateContainer(bannerFrame);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // Like BannerMgr.showAd, nothing is shown once hideBanner has cleared canShowBanner.
                if (ads != null && ads.size() > 0 && MainActivity.canShowBanner) {
                    ads.get(0).showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdShow() {}

                        @Override
                        public void onAdClicked() {
                            MainActivity.canShowWakeUpInterstitial = false;
                        }

                        @Override
                        public void onAdDismissed() {}
                    });
                    bannerFrame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                Log.d(TAG, "原生banner-onTemplateAdLoadError ErrorCode: " + error.errorCode + " ErrorMsg: " + error.errorMessage);
            }
        });
    }

    public void hideBanner() {
        if (bannerFrame != null) {
            bannerFrame.setVisibility(View.INVISIBLE);
        }
    }
}
