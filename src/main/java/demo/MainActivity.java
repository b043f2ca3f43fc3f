/*
 * Hosts the game: creates the game engine view, asks for runtime permissions, then initializes
 * login, ad mediation and analytics, and routes ad requests to the banner, interstitial, native
 * and reward-video managers. onCreate stops early when there is no connection. Otherwise it sets
 * full-screen flags, registers itself with JSBridge, shows the splash and starts the engine.
 * initEngine then reaches initSdk either directly or after the permission result. isLoad guards
 * every engine lifecycle call, and the static flags canShowBanner, canShowWakeUpInterstitial and
 * isInGame are shared with JSBridge and the ad managers. The update-check methods start the engine
 * or finish the activity based on config and network state.
 */
package demo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity {
    public static MainActivity Instance;

    public static boolean isInGame = false;

    private static final String TAG = "MainActivity";
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    public static SplashDialog mSplashDialog;
    /**
     * True once the engine view is set up; guards the engine lifecycle calls in onPause, onResume
     * and onDestroy.
     */
    boolean isLoad = false;
    /**
     * Read by BannerMgr.showAd; JSBridge sets it true on showBanner and false on hideBanner.
     */
    public static boolean canShowBanner = true;
    /**
     * Cleared by ad clicks and set by setIsInGame and by onResume while in game; onResume reads it
     * to decide on a wake-up interstitial.
     */
    public static boolean canShowWakeUpInterstitial = false;
    /**
     * Request code for the network settings screen; also the value that means go ahead in the
     * update callback.
     */
    public static final int AR_CHECK_UPDATE = 1;
    boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because the ad managers reach the activity through this static field.
        Instance = this;

        if(Util.isConn(this) ==false)
        {
            Util.tipExit("暂无网络, 请检查网络配置");
            // Returning here leaves isLoad false, so the lifecycle methods skip the engine calls.
            return;
        }

        Util.setWindowFullScreen(getWindow());
        // 去除android默认的title，必须写在setContentView之前，否则报错
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 去掉信息栏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // JSBridge needs this reference before any of its posted calls run.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        showSplash();
        initEngine();
    }


    public void initEngine() {
        // 传入运行库的代理
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        // 把代理设置给引擎
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
    	mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        // From here on onPause, onResume and onDestroy forward to the engine.
        isLoad = true;

        // 6.0 SDk start
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6.0 and later initSdk waits for the permission check; earlier versions
            // grant permissions at install and go straight to it.
            checkAndRequestPermission();
        } else
        {
            initSdk();
        }
        // 6.0 SDK end
    }


    //检查更新语句，动态加载游戏时使用
    public boolean isOpenNetwork(Context context) {
        // When the config turns the network check off, any state counts as online.
        if (config.GetInstance().m_bCheckNetwork == false) {
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as online only when an active network exists and is both available and connected.
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    public void settingNetwork(Context context, int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = null;
                try {
                    // Above API level 10 the system wireless settings action is used; older
                    // versions open the settings component directly.
                    if (Integer.valueOf(Build.VERSION.SDK) > 10) {
                        intent = new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing no cancels the dialog and closes the activity.
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog alert = builder.create();
        // A touch outside the dialog does not dismiss it.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }


    public void checkApkUpdate(Context context, final ValueCallback<Integer> callback) {
        // Without a network the callback is not called; the settings dialog takes over, and
        // onActivityResult restarts the check on return.
        if (this.isOpenNetwork(context) == false) {
            settingNetwork(context, AR_CHECK_UPDATE);
            return;
        }
        String value = config.GetInstance().getProperty("IsHandleUpdateAPK", "0");
        // With IsHandleUpdateAPK missing or "0", no update is handled here and the callback gets
        // AR_CHECK_UPDATE, which is 1, at once.
        if ("0".equals(value)) {
            Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
            callback.onReceiveValue(AR_CHECK_UPDATE);
            return;
        }

        Log.e("0", "==============Java流程 checkApkUpdate");
        // The update helper reports its own value, which is passed on unchanged to the caller.
        new AutoUpdateAPK(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                Log.e("", ">>>>>>>>>>>>>>>>>>");
                callback.onReceiveValue(value);
            }
        });

    }

    public void checkApkUpdate(final Context context) {
        // config.ini is read from the packaged assets first, because both the network check and
        // the property lookup read this config.
        InputStream is = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(is);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // Only the value 1 starts the engine; any other value finishes the activity.
                // Example: with IsHandleUpdateAPK set to 0 the value is 1, so initEngine runs.
                if (value == 1) {
                    initEngine();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AR_CHECK_UPDATE) {
            // On return from the network settings screen the whole check runs again, reloading the
            // config.
            this.checkApkUpdate(MainActivity.this);
        }
    }
    //检查更新语句，动态加载游戏时使用


    @Override
    protected void onPause() {
        super.onPause();
        if (isLoad) {
            mPlugin.game_plugin_onPause();
        }
        MobclickAgent.onPause(this);//计时日志
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoad) {
            mPlugin.game_plugin_onResume();
        }
        // The wake-up interstitial needs the flag already true before this resume and switch hxcp
        // on; the flag is tested before it is set below, and ad clicks clear it. Example: in game,
        // the player clicks an interstitial, the flag becomes false, so the next resume shows
        // nothing and then sets it true again.
        if (canShowWakeUpInterstitial && MyApplication.backStageSwitch.get("hxcp")) {
            JSBridge.showInterstitial();
        }
        if (isInGame) {
            canShowWakeUpInterstitial = true;
        }
        // The navigation bar is hidden again on each resume.
        Util.hideNavigation(Instance.getWindow());
        MobclickAgent.onResume(this);//计时日志
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted.
        List<String> lackedPermission = new ArrayList<String>();

        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            initSdk();
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中处理结果
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult checks for.
            requestPermissions(requestPermissions, 1024);
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // An empty result array yields true, since no entry is denied.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code, or any denial, takes the else branch. Both branches end in
        // initSdk; the denial branch first shows a toast and opens the app details settings
        // screen.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            initSdk();
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            initSdk();
        }
    }

    private void initSdk() {
        // 获取登录...
        if (MyApplication.backStageSwitch.get("fcm") == false) {
            xiaomiLogin();
        }


        // The mediation SDK is initialized here, before the ad managers create their loaders; the
        // listener only logs the result.
        MiMoNewSdk.init(this, "YOUR_MIMO_APP_ID", getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(TAG, "mediation config init failed");
                    }
                });

        // umeng init
        MyApplication.Instance.initUM();
    }

    public void showSplash() {
        mSplashDialog.show();
    }

    public void showRewardVideo() {
        // init runs on each request, then play(false) asks for a real show rather than a preload.
        VideoMgr.Instance.init();
        VideoMgr.Instance.play(false);
    }

    public void showBanner() {
        // Each call creates a new banner loader and starts a load; the banner is shown from the
        // load callback.
        BannerMgr.Instance.init();
    }

    public void hideBanner() {
        BannerMgr.Instance.hideBanner();
    }

    public void showInterstitial(boolean isFirst) {
        // init starts a preload with play(true), and the following play(false) turns it into a
        // direct show once the ad loads.
        InterstitialMgr.Instance.init(isFirst);
        InterstitialMgr.Instance.play(false);
    }


    public void showNativeBanner() {
        NativeBannerMgr.Instance.init();
    }

    public void hideNativeBanner() {
        NativeBannerMgr.Instance.hideBanner();
    }

    public void showNativeInterstitial(boolean isFirst) {
        NativeInterstitialMgr.Instance.init(isFirst);
    }

    public void useUM(String eventId, String label) {
        // A null or empty label sends the event without a label.
        if (label != null && !label.isEmpty()) {
            MobclickAgent.onEvent(this, eventId, label);
        } else {
            MobclickAgent.onEvent(this, eventId);
        }
    }

    public void xiaomiLogin() {
        MiCommplatform.getInstance().miLogin(Instance, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo arg1) {
                // Codes -18006 and 0 end the login flow with no further action; -102 and -12
                // finish the activity; any other code starts another login.
                switch (code) {
                    case -18006:
                        break;
                    case -102:
                    case -12:
                        finish();
                        break;
                    case 0:
                        break;
                    default:
                        // 其余结果重新登录
                        xiaomiLogin();
                        break;
                }
            }
        });
    }

    public void gameExit(){
        MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
            @Override
            public void onExit(int code) {
                switch (code) {
                    // Only code 10001 kills the process; any other code leaves the game running.
                    case 10001:
                        //游戏退出
                        android.os.Process.killProcess(android.os.Process.myPid());
                        break;
                    default:
                        break;
                }
            }
        });
    }


}
