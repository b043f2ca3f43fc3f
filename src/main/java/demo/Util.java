/*
 * Static helpers for the activity and the ad managers: a connectivity check, a non-cancelable
 * message whose button finishes MainActivity, and window flags for full screen and a hidden
 * navigation bar. tipExit builds its dialog on MainActivity.Instance, so it needs the activity in
 * place.
 */
package demo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Util {

    public static boolean isConn(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // A null active network counts as offline, and so does a network that exists but is not
        // connected.
        return info != null && info.isConnected();
    }

    // 提示后退出
    public static void tipExit(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.Instance);
        // Not cancelable, so the dialog goes away only through its button, and that finishes the
        // activity.
        builder.setMessage(msg).setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.Instance.finish();
            }
        });
        builder.show();
    }

    // Only the flags: the caller requests its window features afterwards.
    public static void setWindowFullScreen(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // 隐藏虚拟导航栏
    public static void hideNavigation(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
