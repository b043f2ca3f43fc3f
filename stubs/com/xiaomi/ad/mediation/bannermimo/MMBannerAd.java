// Stand-in for Xiaomi's ad mediation SDK: a loaded banner, shown as a placeholder in its container;
// a tap on it is a click.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMBannerAd {
    private final ViewGroup mContainer;
    private View mView;

    MMBannerAd(ViewGroup container) {
        mContainer = container;
    }

    public void show(AdBannerActionListener listener) {
        mView = MMAdStandIn.place(mContainer);
        mView.setOnClickListener(v -> listener.onAdClicked());
        listener.onAdShow();
    }

    public void destroy() {
        mContainer.removeView(mView);
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdShow();

        void onAdRenderFail(int errorCode, String errorMsg);

        void onAdClicked();
    }
}
