// Stand-in for Xiaomi's ad mediation SDK, an ad service that is not rebuilt here: what its loaders
// share. An ad loads when the loader's Context has an active network, the load ends later on the
// main thread, and a shown ad is a plain placeholder.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MMAdStandIn {
    public static final String TAG = "MMAdStandIn";
    private final Context mContext;
    private final String mTagId;

    protected MMAdStandIn(Context context, String tagId) {
        mContext = context;
        mTagId = tagId;
    }

    public void onCreate() {
    }

    protected void later(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    protected MMAdError loadError() {
        NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            Log.d(TAG, "loaded " + mTagId);
            return null;
        }
        Log.d(TAG, "load failed " + mTagId);
        return new MMAdError(-100, "no network");
    }

    public static View place(ViewGroup container) {
        container.removeAllViews();
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(200, 90, 0));
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }
}
