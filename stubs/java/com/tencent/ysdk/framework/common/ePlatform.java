// Stand-in for the sign-in SDK's platforms, with the platform codes that login records carry.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    QQ(1), WX(2), Guest(7);

    public final int val;

    ePlatform(int val) {
        this.val = val;
    }
}
