// Stand-in for Xiaomi's ad mediation SDK: how its start answers.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
