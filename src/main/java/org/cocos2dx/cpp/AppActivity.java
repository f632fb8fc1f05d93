/*
 * Game activity that, when created, publishes itself through mInstansethis and asks Google Mobile
 * Ads to load a rewarded ad, storing the result in the static mRewardedAd for other classes to
 * show. The Pangle and GDT fields are only declared in this class and never set here.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity mInstansethis;
    public static RewardedAd mRewardedAd;
    public static TTAdNative mTTAdNative;
    public static RewardVideoAD mRewardVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstansethis = this;
        // mRewardedAd stays null until onAdLoaded runs, and nothing here retries a load that never
        // answers.
        RewardedAd.load(this, "YOUR_ADMOB_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
            }
        });
    }
}
