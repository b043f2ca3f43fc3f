/*
 * Robolectric tests of MainActivity's own start-up and callbacks: the online and offline start,
 * the answer to the permission request, the update check's network prompt, the native ad paths and
 * the Mi sign-in results. Most tests launch through Launch.start, which grants the permissions
 * first. Two build the activity directly without those grants. The checks read the GameEngine,
 * MiCommplatform, MainActivity and MMAdStandIn log tags, the alert and toast shadows, and the
 * intents the activity starts.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends JobTestBase {

    @Test
    public void onlineStartShowsSplashAndEngineAndInitsSdk() {
        ActivityController<MainActivity> controller = Launch.start();
        MainActivity activity = controller.get();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals(1, count("GameEngine", "init 3 {localize=true, gameUrl=http://stand.alone.version/index.js}"));
        // The engine view is the first child of the content, ahead of any ad container added
        // later.
        assertEquals(View.class, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
        assertEquals(1, count("MiCommplatform", "miLogin"));
        assertEquals(1, count("MainActivity", "mediation config init success"));
        assertTrue(UMConfigure.getInitStatus());
        controller.pause().destroy();
        assertEquals(1, count("GameEngine", "pause"));
        assertEquals(1, count("GameEngine", "destroy"));
    }

    @Test
    public void offlineStartTellsAndClosesWithoutEngine() {
        // Going offline before the activity exists means the start itself finds no network.
        network(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("暂无网络, 请检查网络配置", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(controller.get().isFinishing());
        controller.pause().destroy();
        // An empty text matches every line, so zero means GameEngine logged nothing at all.
        assertEquals(0, count("GameEngine", ""));
    }

    @Test
    public void permissionAnswerInitsSdkAndOpensSettingsWhenDenied() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, count("MainActivity", "mediation config init success"));
        shadowOf(activity).clearNextStartedActivities();
        String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1024 with one permission denied: the activity opens its own app details
        // screen and shows a toast, and the SDK init still runs.
        activity.onRequestPermissionsResult(1024, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(1, count("MainActivity", "mediation config init success"));

        // With both permissions granted there is no settings screen, and the init runs a second
        // time.
        activity.onRequestPermissionsResult(1024, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, count("MainActivity", "mediation config init success"));
    }

    @Test
    public void updateCheckAsksForNetworkOfflineAndStartsEngineOnline() {
        MainActivity activity = Launch.start().get();
        NetworkInfo online = network(null);
        // Offline, the update check asks whether to set up the network. The yes button starts the
        // wireless settings for a result, with AR_CHECK_UPDATE as the request code.
        activity.checkApkUpdate(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否对网络进行设置?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(MainActivity.AR_CHECK_UPDATE, settings.requestCode);

        network(online);
        // Back online, that result starts the engine again, even as RESULT_CANCELED, giving a
        // second init line.
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, Activity.RESULT_CANCELED, null);
        assertEquals(2, count("GameEngine", "init 3"));

        network(null);
        activity.checkApkUpdate(activity);
        // Offline again, the no button closes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeBannerShowsAtBottomAndHides() {
        MainActivity activity = Launch.start().get();
        activity.showNativeBanner();
        idle();
        View frame = content(activity, 1);
        assertEquals("AD", ((TextView) content(activity, 1).getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, frame.getVisibility());
        activity.hideNativeBanner();
        assertEquals(View.INVISIBLE, frame.getVisibility());
        // With canShowBanner cleared, a later native banner load leaves the container hidden.
        MainActivity.canShowBanner = false;
        activity.showNativeBanner();
        idle();
        assertEquals(View.INVISIBLE, frame.getVisibility());
    }

    @Test
    public void failedInterstitialLoadsFallBackOnceBetweenPlainAndNative() {
        MainActivity activity = Launch.start().get();
        network(null);
        // Offline, one request with isFirst true fails exactly once on each tag, native and plain.
        // Starting from the plain side adds the same pair, and neither side asks again.
        activity.showNativeInterstitial(true);
        idle();
        assertEquals(1, count("MMAdStandIn", "load failed YOUR_NATIVE_INTERSTITIAL_TAG_ID"));
        assertEquals(1, count("MMAdStandIn", "load failed YOUR_INTERSTITIAL_TAG_ID"));

        activity.showInterstitial(true);
        idle();
        assertEquals(2, count("MMAdStandIn", "load failed YOUR_NATIVE_INTERSTITIAL_TAG_ID"));
        assertEquals(2, count("MMAdStandIn", "load failed YOUR_INTERSTITIAL_TAG_ID"));
    }

    @Test
    public void signInAtStartByCodeAndSwitch() {
        assertFalse(Launch.start().get().isFinishing());
        // Sign-in code -12 closes the activity. With the fcm switch on, the start makes no sign-in
        // call, so the miLogin count stays at two.
        MiCommplatform.loginCode = -12;
        assertTrue(Launch.start().get().isFinishing());
        assertEquals(2, count("MiCommplatform", "miLogin"));
        MyApplication.backStageSwitch.put("fcm", true);
        Launch.start();
        assertEquals(2, count("MiCommplatform", "miLogin"));
    }

    @Test
    public void otherSignInCodeSignsInAgain() {
        MainActivity activity = Launch.start().get();
        MiCommplatform.loginCode = 5;
        activity.xiaomiLogin();
        // runOneTask runs only the next pending task. Code 5 makes the activity sign in again: the
        // direct call brings miLogin to two and the task to three. With code 0 restored, the rest
        // of the queue ends without closing the activity.
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        assertEquals(3, count("MiCommplatform", "miLogin"));
        MiCommplatform.loginCode = 0;
        idle();
        assertFalse(activity.isFinishing());
    }
}
