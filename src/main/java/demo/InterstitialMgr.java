/*
 * Loads and shows full-screen interstitial ads through the ad mediation SDK, with an optional
 * preload step. init creates the loader and starts a preload with play(true). play(false) then
 * turns a pending preload into a direct show, shows an ad already held, or requests one. The load
 * listener either holds the ad when preloading or shows it at once. The static isPreloadMode flag
 * and the interstitialAd field are the shared state these steps read and clear. On a load error
 * with isFirst set, control passes to the native interstitial.
 */
package demo;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

public class InterstitialMgr {

    private static final String TAG = "RewardVideoAdViewModel";

    public static InterstitialMgr Instance=new InterstitialMgr();

    private MMAdFullScreenInterstitial mAdInterstitial;

    private static boolean isPreloadMode = false;
    /**
     * Static, so the value from the latest init applies to whichever load fails next.
     */
    private static boolean isFirst = false;
    private MMFullScreenInterstitialAd interstitialAd = null;



    public void init(boolean isFirst)
    {
        this.mAdInterstitial = new MMAdFullScreenInterstitial(MainActivity.Instance,"YOUR_INTERSTITIAL_TAG_ID");
        this.mAdInterstitial.onCreate();
        InterstitialMgr.isFirst = isFirst;
        play(true);
    }


    /**
     * A preload (true) returns early if a preload is already pending or an ad is already held. A
     * real play (false) takes over a pending preload, or shows the held ad, or asks for a new one.
     */
    public void play(boolean isPreload){
        if (isPreload && isPreloadMode) return;
        if (interstitialAd != null && isPreload) return;
        // Example of a real play while a preload is in flight: MainActivity.showInterstitial calls
        // init, whose play(true) sets isPreloadMode and requests an ad, then play(false) clears
        // the flag here and returns; when the ad loads, the listener sees the flag off and shows
        // it.
        if (isPreloadMode) {
            isPreloadMode = false;
            return;
        }

        isPreloadMode = isPreload;
        if (this.interstitialAd != null) {
            this.showAd();
        } else {
            // The request runs on the UI thread; the ad field is checked again there because a
            // load may have finished between the check above and this run.
            MainActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null) {
                        showAd();
                    } else {
                        requestAd();
                    }
                }
            });
        }
    }

    public void showAd(){
        if(this.interstitialAd == null) return;
        // The listener is attached before showAd so that click and close events from this ad are
        // caught.
        this.interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener(){

            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                interstitialAd = null;
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                // A click stops MainActivity.onResume from showing a wake-up interstitial when the
                // player returns.
                MainActivity.canShowWakeUpInterstitial = false;
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                // After the ad closes, the navigation bar is hidden again for the full-screen
                // game.
                Util.hideNavigation(MainActivity.Instance.getWindow());
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int i, String msg) {
                Log.d(TAG, "普通插屏-onAdRenderFail ErrorCode: " + i + " ErrorMsg: " + msg);
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {}

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {}

        });
        this.interstitialAd.showAd(MainActivity.Instance);
        // Cleared right after showing so the next play requests a new ad instead of reusing this
        // one.
        this.interstitialAd = null;
    }

    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        //设置插屏广告手机宽高，使用像素作为单位 默认竖屏 宽1080 高1920
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(MainActivity.Instance);
        this.mAdInterstitial.load(adConfig, mInsertAdListener);
    }

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mInsertAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            if (ad!=null){
                interstitialAd = ad;
                // A preloaded ad is held until play(false) shows it; otherwise it is shown at once.
                if (!isPreloadMode){
                    showAd();
                }
                // Clearing the flag lets a later play(false) reach showAd for the held ad, while
                // play(true) still returns early because an ad is held.
                isPreloadMode = false;
            }
            else {
                interstitialAd = null;
            }
        }


        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            Log.d(TAG, "普通插屏-onInsertAdLoadError ErrorCode: " + error.errorCode + " ErrorMsg: " + error.errorMessage);
            // Resetting both fields lets the next play start a fresh request instead of waiting on
            // the failed preload.
            isPreloadMode = false;
            interstitialAd = null;
            // Falls back only when the latest init passed isFirst as true, and the native path is
            // called with false.
            if (InterstitialMgr.isFirst)
            {
                MainActivity.Instance.showNativeInterstitial(false);
            }
        }

    };

    /**
     * Releases an ad only while it is still held, that is, loaded but not yet shown.
     */
    public void destroyAd(){
        if (this.interstitialAd!=null){
            interstitialAd.onDestroy();
        }
    }


}
