// Stand-in for the sign-in SDK's wakeup notice.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
    public String msg;
    public int platform;
}
