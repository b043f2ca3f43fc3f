/*
 * Wraps the Xiaomi mediation reward-video SDK in one shared instance that preloads an ad and plays
 * it on demand. init builds the loader and starts a preload; play shows the cached ad or requests
 * one on the UI thread, and the load listener either caches the result or shows it at once. The
 * static isPreloadMode flag links a pending load to its caller, deciding whether a loaded ad is
 * shown and whether a failure is reported. Rewards and errors reach the game through
 * JSBridge.videoCallBack as "onReward" and "onVideoError".
 */
package demo;

import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

//视频广告,广告类由小米提供
public class VideoMgr {



    private static final String TAG = "RewardVideoAdViewModel";

    /**
     * Created in init; requestAd loads through it, so init must run before any play that finds no
     * cached ad.
     */
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Holds at most one loaded, unshown ad; showAd clears it, so each ad plays once.
     */
    private MMRewardVideoAd videoAd;
    public static VideoMgr Instance=new VideoMgr();
    /**
     * True while a load started as a preload is pending; cleared when a non-null ad arrives or the
     * load fails.
     */
    private static boolean isPreloadMode=false;
    private static boolean onAdVideoComplete=false;
    public void init() {

        mAdRewardVideo = new MMAdRewardVideo(MainActivity.Instance,"YOUR_REWARD_VIDEO_AD_ID");
        mAdRewardVideo.onCreate();
        // Preloads so an ad is usually cached before the first real play.
        play(true);
    }

    public void play(boolean _isPreloadMode)
    {

        // A preload is skipped while another preload is pending or an ad is already cached; a real
        // play call during a pending preload takes that load over, so its ad is shown or its
        // failure reported.
        if(_isPreloadMode  && isPreloadMode)
            return;
        if(videoAd!=null && _isPreloadMode)
            return;
        // A real play meeting a pending preload clears the flag, so that load's callback shows its
        // ad instead of caching it and no second load starts.
        if(isPreloadMode) {
            isPreloadMode = false;
            return;
        }


         isPreloadMode = _isPreloadMode;

        if (videoAd != null) {
            showAd();
        } else {
            // videoAd is checked again on the UI thread because a load may finish before this
            // runnable runs.
            MainActivity.Instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("----------", "Play Video111");
                    if (videoAd != null) {
                        showAd();
                    } else {
                        requestAd();
                    }
                }
            });
        }
    }

    public void showAd() {

        MMRewardVideoAd rewardVideoAd = videoAd;
        if (rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onAdShown");
                // A shown or clicked ad switches off MainActivity's wake-up interstitial flag.
                MainActivity.Instance.canShowWakeUpInterstitial = false;
            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onAdClicked");
                MainActivity.Instance.canShowWakeUpInterstitial = false;
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                Log.e(TAG, "onAdError");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onAdVideoComplete");
                onAdVideoComplete=true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onAdClosed");
                onAdVideoComplete=false;
            }

            @Override
            public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
                Log.e(TAG, "onAdReward");
                    // Only the reward event reaches the game as success; the error and skip
                    // callbacks just log.
                    JSBridge.videoCallBack("onReward");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                Log.e(TAG, "onAdVideoSkipped");
            }
        });
        rewardVideoAd.showAd(MainActivity.Instance);
        // Cleared right after showing so the next play requests a fresh ad; no reload starts here.
        videoAd = null;
    }


    public void requestAd() {
        //设置是否需要进行应用商店下载弹窗直接唤起安装
        MMAdConfig rewardVideoAdConfig = new MMAdConfig();
        rewardVideoAdConfig.supportDeeplink = true;
        //声明广告的期望尺寸
        rewardVideoAdConfig.imageHeight = 1920;
        rewardVideoAdConfig.imageWidth = 1080;
        rewardVideoAdConfig.viewWidth = 1080;
        rewardVideoAdConfig.viewHeight = 1920;
        //设置激励视频的奖励数量
        rewardVideoAdConfig.rewardCount = 5;
        //设置激励视频的奖励名称
        rewardVideoAdConfig.rewardName = "金币";
        //透传用户
        rewardVideoAdConfig.userId = "test1234";
        //声明当前Activity
        rewardVideoAdConfig.setRewardVideoActivity(MainActivity.Instance);
        //声明广告的回调接口
        mAdRewardVideo.load(rewardVideoAdConfig, mRewardVideoAdListener);
    }



    //广告加载回调接口
    private final MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if(mmRewardVideoAd!=null) {
                videoAd = mmRewardVideoAd;
                    // A load from a real play is shown at once; a preload only keeps the ad in
                    // videoAd.
                    if(!isPreloadMode)
                        showAd();
                    isPreloadMode =false;
                Log.d("----------", "onAdReady Video");
            }else{
                Log.e(TAG,"MMAdError.LOAD_NO_AD -100");
                // A null ad is reported even for a preload, unlike the load-error path below.
                JSBridge.videoCallBack("onVideoError");
                videoAd = null;
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            try{
                Log.d(TAG,"激励视频-onRewardVideoAdLoadError " + "ErrorCode: " + mmAdError.errorCode + " ErrorMsg: "+mmAdError.errorMessage);
            }catch (Exception e){
                e.printStackTrace();
            }

                // Preload failures stay silent; onVideoError is sent only when a real play waits
                // on this load.
                if(!isPreloadMode)
                    JSBridge.videoCallBack("onVideoError");
            isPreloadMode =false;
            videoAd = null;

        }
    };
}
