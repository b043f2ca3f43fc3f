package demo;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 * This holds the backend switches that the bridge and the activity read, and starts Umeng.
 */
public class MyApplication extends Application {
    public static MyApplication Instance;

    // 后台开关: fcm, yxpt, yxys, hxcp. Every key is read with get(...), so all four are filled.
    public static HashMap<String, Boolean> backStageSwitch = new HashMap<String, Boolean>();

    @Override
    public void onCreate() {
        super.onCreate();
        Instance = this;
        backStageSwitch.put("fcm", false);
        backStageSwitch.put("yxpt", true);
        backStageSwitch.put("yxys", false);
        backStageSwitch.put("hxcp", true);
    }

    public void initUM() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
