// Stand-in for the sign-in SDK's login record.
package com.tencent.ysdk.module.user;

/**
 * toString omits loginType, which getLoginType returns.
 */
public class UserLoginRet {
    public int ret;
    public int flag;
    public int platform;
    public String open_id;
    public int loginType;

    public int getLoginType() {
        return loginType;
    }

    @Override
    public String toString() {
        return "UserLoginRet{ret=" + ret + ", flag=" + flag + ", platform=" + platform + ", open_id=" + open_id + "}";
    }
}
