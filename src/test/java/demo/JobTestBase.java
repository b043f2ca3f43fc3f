package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    // Each test is a new process start: Robolectric keeps the app's static state between tests.
    @Before
    public void newProcess() {
        MainActivity.isInGame = false;
        MainActivity.canShowBanner = true;
        MainActivity.canShowWakeUpInterstitial = false;
        VideoMgr.Instance = new VideoMgr();
        BannerMgr.Instance = new BannerMgr();
        InterstitialMgr.Instance = new InterstitialMgr();
        NativeBannerMgr.Instance = new NativeBannerMgr();
        NativeInterstitialMgr.Instance = new NativeInterstitialMgr();
        MiCommplatform.loginCode = 0;
        MiCommplatform.exitCode = 10001;
    }

    static long count(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Sets the active network (null: offline) and returns the one before.
    static NetworkInfo network(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return before;
    }

    // The content's children: the engine view first, then each ad container in the order added.
    static ViewGroup content(Activity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }
}
