// Stand-in for GDT's rewarded video: no network, so it loads and caches at once, and showing it
// plays it through, once, granting its reward.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        loaded = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return loaded;
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (shown) {
            return;
        }
        shown = true;
        Log.d("RewardVideoAD", "show " + posId);
        listener.onADShow();
        listener.onADExpose();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId + System.currentTimeMillis());
        listener.onReward(reward);
        listener.onVideoComplete();
        listener.onADClose();
    }
}
