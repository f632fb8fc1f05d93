// Stand-in for the sign-in SDK's launch-gift listener.
package com.tencent.ysdk.module.launchgift;

public interface OnLaunchGiftListener {
    void notifyLaunchGift(String flag, long count, String info);
}
