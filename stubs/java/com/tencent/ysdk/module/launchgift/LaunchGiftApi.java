// Stand-in for the sign-in SDK's launch gift: one gift waits per install until it is shown.
package com.tencent.ysdk.module.launchgift;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shown flag sits in app preferences and is committed before the registered listener hears of
 * the gift.
 */
public class LaunchGiftApi {
    private static final LaunchGiftApi INSTANCE = new LaunchGiftApi();
    private OnLaunchGiftListener listener;
    private String gameUID = "";

    public static LaunchGiftApi getInstance() {
        return INSTANCE;
    }

    public void regOnLaunchGiftListener(OnLaunchGiftListener listener) {
        this.listener = listener;
    }

    public void setGameUID(String gameUID) {
        this.gameUID = gameUID;
    }

    public boolean checkLaunchGift() {
        return !prefs().getBoolean("shown", false);
    }

    public void showLaunchGiftView() {
        if (checkLaunchGift()) {
            prefs().edit().putBoolean("shown", true).commit();
            listener.notifyLaunchGift("launch_gift", 1, " for game uid " + gameUID);
        }
    }

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("ysdk_launch_gift", Context.MODE_PRIVATE);
    }
}
