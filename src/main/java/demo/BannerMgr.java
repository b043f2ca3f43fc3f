/*
 * Shows a banner ad at the bottom of the game screen through the ad mediation SDK. init creates
 * the banner loader, adds a bottom container frame to the activity once, and starts a load. The
 * load callback keeps the first returned ad and calls showAd, which shows it only while both
 * isShowBanner and MainActivity.canShowBanner are true. A load error hands over to the native
 * banner through MainActivity. hideBanner and destroyBanner make the frame invisible, and after
 * hideBanner a banner shows again only once init has run.
 */
package demo;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class BannerMgr {

    private static final String TAG = "BannerAdViewModel";

    /**
     * Created eagerly; MainActivity reaches the banner logic only through this shared instance.
     */
    public static BannerMgr Instance=new BannerMgr();

    private MMAdBanner mAdBanner;
    private FrameLayout bannerFrame = null;

    private static boolean isPreloadMode = false;
    private static boolean onAdVideoComplete = false;
    private MMBannerAd bannerAd;


    /**
     * Set by init and cleared by hideBanner, so a load that finishes after hideBanner does not
     * show its ad.
     */
    private boolean isShowBanner = false;

    public void init()
    {
        Log.i(TAG, "进入普通banner-init方法");
        mAdBanner= new MMAdBanner(MainActivity.Instance, "YOUR_BANNER_TAG_ID");
        mAdBanner.onCreate();
        isShowBanner = true;
        // The frame is added to the content view only once; later init calls reuse it and only
        // create a new loader and start a new load.
        if(bannerFrame == null)
        {
            bannerFrame = new FrameLayout(MainActivity.Instance);
            DisplayMetrics dm = MainActivity.Instance.getResources().getDisplayMetrics();
            // 获取屏幕信息
            int w = dm.widthPixels;
            // Height is about a tenth of the screen: on a 1920 px tall screen, 1920 * 0.1037 =
            // 199.1, truncated to 199 px; width is the full screen width.
            int h = (int)((dm.heightPixels)*0.1037);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w , h);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER; //横向居中
            MainActivity.Instance.addContentView(bannerFrame, layoutParams);
        }
        loadAd();
    }

    public void showAd(){
        if(bannerAd!=null && isShowBanner) {
            if(MainActivity.canShowBanner)
            {
                bannerAd.show(new MMBannerAd.AdBannerActionListener() {

                    @Override
                    public void onAdDismissed() {}

                    @Override
                    public void onAdShow() {}

                    @Override
                    public void onAdRenderFail(int errorCode, String errorMsg) {
                        Log.d(TAG,"普通banner-onBannerAdShowError ErrorCode: " + errorCode + " ErrorMsg: " + errorMsg);
                    }
                    @Override
                    public void onAdClicked() {
                        // A click stops MainActivity.onResume from showing a wake-up interstitial
                        // when the player returns.
                        MainActivity.canShowWakeUpInterstitial = false;
                    }
                });
                // Made visible here because hideBanner and destroyBanner leave the frame
                // invisible.
                this.bannerFrame.setVisibility(View.VISIBLE);
            }

        }
    }

    private void loadAd() {

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The SDK renders the banner into this frame, so init must have created it before the load
        // starts.
        adConfig.setBannerContainer(this.bannerFrame);
        adConfig.setBannerActivity(MainActivity.Instance);
        //画面尺寸大小比例为640：320
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        this.mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener(){
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // With a null or empty list bannerAd keeps its earlier value, so showAd may show
                // the previously loaded ad or do nothing.
                if (ads != null && ads.size() > 0) {
                    bannerAd = ads.get(0);
                }
                showAd();
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d(TAG, "普通banner-onBannerAdLoadError ErrorCode: " + error.errorCode + " ErrorMsg: " + error.errorMessage);
                // A failed load falls back to the native banner path in MainActivity.
                MainActivity.Instance.showNativeBanner();
            }
        });
    }


    public void destroyBanner(){
        if (this.bannerAd!=null) {
            Log.d(TAG, "onDestroy");
            this.bannerFrame.setVisibility(View.INVISIBLE);
            this.bannerAd.destroy();
        }
    }


    /**
     * Only hides the frame; the held ad is kept, and the cleared flag blocks showAd until init
     * sets it again.
     */
    public void hideBanner()
    {
        isShowBanner = false;
        if(bannerFrame != null)
        {
            bannerFrame.setVisibility(View.INVISIBLE);
        }
    }
}
