/*
 * Robolectric tests that call JSBridge's static methods the way the game script does and then
 * check the views, log lines and process state that follow. Each test starts MainActivity through
 * Launch.start and runs idle so that posted work and ad loads end on the main looper. Ad activity
 * is read from the MMAdStandIn and CallBackToJS log tags through count. Going offline with
 * network(null) makes the next ad load fail, which is how the error and fallback paths are
 * reached.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

public class JSBridgeTest extends JobTestBase {

    @Test
    public void splashCallsReachTheDialog() throws Exception {
        Launch.start();
        SplashDialog splash = MainActivity.mSplashDialog;
        assertTrue(splash.isShowing());
        // The tips are set before any loading call, because with no tips setPercent leaves the tip
        // text untouched.
        JSBridge.setTips(new JSONArray("[\"a\",\"b\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.loading(10);
        idle();
        TextView tips = splash.findViewById(R.id.splash_tips);
        ProgressBar bar = splash.findViewById(R.id.splash_bar);
        assertEquals("a", tips.getText().toString());
        assertEquals(Color.RED, tips.getCurrentTextColor());
        assertEquals(Color.GREEN, bar.getProgressTintList().getDefaultColor());
        // 57.9 arrives at the dialog as 57. With the two tips above, the index is 57 * 2 / 101 =
        // 1, so the tip changes to "b".
        JSBridge.loading(57.9);
        idle();
        assertEquals(57, bar.getProgress());
        assertEquals("57%", ((TextView) splash.findViewById(R.id.splash_percent)).getText().toString());
        assertEquals("b", tips.getText().toString());
        JSBridge.showTextInfo(false);
        idle();
        assertEquals(View.INVISIBLE, tips.getVisibility());
        JSBridge.hideSplash();
        idle();
        assertFalse(splash.isShowing());
    }

    @Test
    public void rewardVideoRewardsOnceOrReportsError() {
        Launch.start();
        JSBridge.showRewardVideo("");
        idle();
        assertEquals(1, count("MMAdStandIn", "reward video shown"));
        // One show gives exactly one onReward callback. Offline, the same call reports
        // onVideoError instead.
        assertEquals(1, count("CallBackToJS", "JSBridge.showRewardVideo {\"value\":\"onReward\"}"));
        network(null);
        JSBridge.showRewardVideo("");
        idle();
        assertEquals(1, count("CallBackToJS", "JSBridge.showRewardVideo {\"value\":\"onVideoError\"}"));
    }

    @Test
    public void bannerShowsAtBottomHidesAndFallsBackToNative() {
        MainActivity activity = Launch.start().get();
        JSBridge.showBanner();
        idle();
        ViewGroup frame = content(activity, 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) frame.getLayoutParams();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        assertEquals(dm.widthPixels, params.width);
        // The banner container is as wide as the screen and 10.37 percent of its height, cut to
        // whole pixels.
        assertEquals((int) (dm.heightPixels * 0.1037), params.height);
        assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals("AD", ((TextView) frame.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, frame.getVisibility());
        JSBridge.hideBanner();
        idle();
        assertEquals(View.INVISIBLE, frame.getVisibility());
        // What a load that ends after hideBanner does.
        BannerMgr.Instance.showAd();
        assertEquals(View.INVISIBLE, frame.getVisibility());

        network(null);
        JSBridge.showBanner();
        idle();
        // Offline, the banner request goes on to the native banner, and its failed load is logged
        // under its tag id.
        assertEquals(1, count("MMAdStandIn", "load failed YOUR_NATIVE_BANNER_TAG_ID"));
    }

    @Test
    public void interstitialIsPlainOrNativeBySwitches() {
        MainActivity activity = Launch.start().get();
        // A preload that ends before the play is held for it.
        InterstitialMgr.Instance.init(true);
        idle();
        assertEquals(0, count("MMAdStandIn", "interstitial shown"));
        JSBridge.showInterstitial();
        idle();
        assertEquals(1, count("MMAdStandIn", "interstitial shown"));
        // With yxys on, showInterstitial takes the native path. The plain count stays at one, and
        // the ad goes into the native container, content child 1.
        MyApplication.backStageSwitch.put("yxys", true);
        JSBridge.showInterstitial();
        idle();
        assertEquals(1, count("MMAdStandIn", "interstitial shown"));
        ViewGroup frame = content(activity, 1);
        assertEquals("AD", ((TextView) frame.getChildAt(0)).getText().toString());
        // The assert expects a click on the shown ad to take it out of its container.
        frame.getChildAt(0).performClick();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void wakeUpInterstitialOnResumeUnlessAdClicked() {
        ActivityController<MainActivity> controller = Launch.start();
        // A resume before setIsInGame shows no wake-up interstitial.
        controller.pause().resume();
        idle();
        assertEquals(0, count("MMAdStandIn", "interstitial shown"));
        JSBridge.setIsInGame();
        idle();
        controller.pause().resume();
        idle();
        assertEquals(1, count("MMAdStandIn", "interstitial shown"));
        JSBridge.showBanner();
        idle();
        // A click on the banner clears canShowWakeUpInterstitial, so the next resume shows
        // nothing. The resume after that shows one again, and turning hxcp off stops it.
        content(controller.get(), 1).getChildAt(0).performClick();
        controller.pause().resume();
        idle();
        assertEquals(1, count("MMAdStandIn", "interstitial shown"));
        controller.pause().resume();
        idle();
        assertEquals(2, count("MMAdStandIn", "interstitial shown"));
        MyApplication.backStageSwitch.put("hxcp", false);
        controller.pause().resume();
        idle();
        assertEquals(2, count("MMAdStandIn", "interstitial shown"));
    }

    @Test
    public void exitGameKillsOnlyWhenConfirmed() {
        Launch.start();
        // exitCode 0 has to leave the process running and 10001 has to kill it, as the asserts
        // below check.
        MiCommplatform.exitCode = 0;
        JSBridge.exitGame();
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        MiCommplatform.exitCode = 10001;
        JSBridge.exitGame();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
