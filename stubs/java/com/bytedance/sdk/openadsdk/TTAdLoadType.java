// Stand-in for Pangle's ad load types.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
