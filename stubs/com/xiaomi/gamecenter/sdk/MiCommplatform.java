// Stand-in for Xiaomi's game SDK, a sign-in service that is not rebuilt here: it answers each call
// on the main looper with the code in loginCode or exitCode.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static final MiCommplatform sInstance = new MiCommplatform();
    public static int loginCode = 0;
    public static int exitCode = 10001;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.d(TAG, "miLogin");
        mHandler.post(() -> listener.finishLoginProcess(loginCode, new MiAccountInfo()));
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.d(TAG, "miAppExit");
        mHandler.post(() -> listener.onExit(exitCode));
    }
}
