// Stand-in for Xiaomi's ad mediation SDK: a loaded native template ad, shown as a placeholder in
// its container; a tap on it is a click that closes it.
package com.xiaomi.ad.mediation.template;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdStandIn;

public class MMTemplateAd {
    private final ViewGroup mContainer;

    MMTemplateAd(ViewGroup container) {
        mContainer = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        View view = MMAdStandIn.place(mContainer);
        view.setOnClickListener(v -> {
            listener.onAdClicked();
            mContainer.removeView(v);
            listener.onAdDismissed();
        });
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
