// Stand-in for Pangle's constants.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int HORIZONTAL = 2;

    public enum RitScenes { CUSTOMIZE_SCENES }
}
