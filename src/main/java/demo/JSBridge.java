/*
 * Static methods that forward requests to native features: splash screen updates, reward video,
 * banners, interstitials, analytics events, the in-game flag and exit. Each call is posted to a
 * Handler on the main looper, so the UI and SDK work runs on the main thread whatever thread made
 * the call. The splash methods act on MainActivity.mSplashDialog and the rest on mMainActivity,
 * both set in MainActivity.onCreate before the engine starts. videoCallBack goes the other way,
 * sending a result back to the script through the engine's ExportJavaFunction.
 */
package demo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSBridge {
    private static final String TAG = "JSBridge";

    /**
     * Bound to the main looper so every posted runnable runs on the UI thread.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static MainActivity mMainActivity = null;//别忘了给个值

    //隐藏自定义的Splash
    static public void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    //tips的字体颜色
    static public void setFontColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });

    }

    //显示自定义的slogan(口号)
    static public void setTips(JSONArray _tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each element is read as a string; if a read throws, the stack trace is
                    // printed and no tips are set.
                    String[] tips = new String[_tips.length()];
                    for (int i = 0; i < _tips.length(); i++) {
                        tips[i] = _tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tips);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //设置bar的颜色
    static public void bgColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBarColor(Color.parseColor(color));
            }
        });

    }

    //设置loadding的进度
    static public void loading(double _percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero: 45.9 becomes 45.
                MainActivity.mSplashDialog.setPercent((int) _percent);
            }
        });
    }

    //设置显示或隐藏SplashUI
    static public void showTextInfo(boolean _show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(_show);
            }
        });
    }

    public static void showRewardVideo(String value) {
        // Starts the reward video on the main thread through MainActivity, which initializes the
        // video manager and then plays.
        m_Handler.post(() -> mMainActivity.showRewardVideo());
    }

    public static void videoCallBack(String value) {
        JSONObject result = new JSONObject();
        try {
            result.put("value", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result is sent as {"value": ...} under the name showRewardVideo, matching the
        // request method's name.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "showRewardVideo", result.toString());
    }


    public static void showBanner() {
        m_Handler.post(() -> {
            // The flag is set before init so that BannerMgr.showAd, which checks it, lets the
            // loaded banner show.
            mMainActivity.canShowBanner = true;
            mMainActivity.showBanner();
        });
    }

    public static void hideBanner() {
        m_Handler.post(() -> {
            // Both the standard and the native banner are hidden, and clearing the flag stops a
            // banner that loads later from showing.
            mMainActivity.hideBanner();
            mMainActivity.hideNativeBanner();
            mMainActivity.canShowBanner = false;
        });
    }

    public static void showInterstitial() {
        m_Handler.post(() -> {
            // The standard interstitial is used only when switch yxpt is on and yxys is off; every
            // other combination uses the native interstitial. Both paths pass true as isFirst.
            if(MyApplication.backStageSwitch.get("yxpt") && !MyApplication.backStageSwitch.get("yxys")) {
                mMainActivity.showInterstitial(true);
            } else {
                mMainActivity.showNativeInterstitial(true);
            }
        });
    }

    public static void useUM(String eventId, String label) {
        m_Handler.post(() -> {
            mMainActivity.useUM(eventId, label);
        });
    }

    public static void useUM(String eventId) {
        m_Handler.post(() -> {
            mMainActivity.useUM(eventId, null);
        });
    }

    public static void setIsInGame() {
        m_Handler.post(() -> {
            mMainActivity.isInGame = true;
            // Entering the game arms the wake-up interstitial that MainActivity.onResume may show
            // on the next return.
            mMainActivity.canShowWakeUpInterstitial = true;
        });
    }

    public static void exitGame() {
        m_Handler.post(() -> {
            // Exit goes through the game center SDK's exit flow in MainActivity.gameExit.
            mMainActivity.gameExit();
        });
    }


}
