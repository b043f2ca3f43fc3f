/*
 * A full-screen dialog with a progress bar, a percent label and a tip line, all three driven by
 * setPercent, which also picks the tip to show. The colours, the tip list and the visibility of
 * the text can be changed while it is showing.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * This full-screen dialog covers the engine view while the game loads. Each tip is shown in turn
 * as the loading percent advances.
 */
public class SplashDialog extends Dialog {
    private static final String TAG = "SplashDialog";
    private ProgressBar mBar;
    private TextView mPercent;
    private TextView mTips;
    /**
     * Empty until setTips is called, and until then setPercent leaves the tip text as it is.
     */
    private String[] mTipsList = new String[0];

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // The back key does not close it, so it stays up until dismissSplash calls dismiss.
        setCancelable(false);
        mBar = findViewById(R.id.splash_bar);
        mPercent = findViewById(R.id.splash_percent);
        mTips = findViewById(R.id.splash_tips);
    }

    public void setPercent(int percent) {
        mBar.setProgress(percent);
        mPercent.setText(percent + "%");
        if (mTipsList.length > 0) {
            // Splits 0–100 into equal bands, one per tip. Dividing by 101 instead of 100 keeps
            // percent 100 inside the array. With two tips, 10 gives 20/101 = 0 (the first tip), 57
            // gives 114/101 = 1 (the second) and 100 gives 200/101 = 1. Values above 100 are
            // clamped to 100 first.
            mTips.setText(mTipsList[Math.min(percent, 100) * mTipsList.length / 101]);
        }
        Log.d(TAG, "loading " + percent + "% tips: " + mTips.getText());
    }

    public void showTextInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        mPercent.setVisibility(visibility);
        mTips.setVisibility(visibility);
        Log.d(TAG, "text info shown: " + show);
    }

    public void setFontColor(int color) {
        mTips.setTextColor(color);
        Log.d(TAG, "tips colour #" + Integer.toHexString(color));
    }

    public void setTips(String[] tips) {
        mTipsList = tips;
        Log.d(TAG, tips.length + " tips");
    }

    public void setBarColor(int color) {
        mBar.setProgressTintList(ColorStateList.valueOf(color));
        Log.d(TAG, "bar colour #" + Integer.toHexString(color));
    }

    public void dismissSplash() {
        dismiss();
        Log.d(TAG, "dismissed");
    }
}
