// Stand-in for Xiaomi's game SDK: how the exit dialog answers.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
