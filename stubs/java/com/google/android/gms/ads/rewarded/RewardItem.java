// Stand-in for Google Mobile Ads' reward.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
