// Stand-in for the sign-in SDK's share result.
package com.tencent.ysdk.module.share.impl;

public class ShareRet {
    public enum ShareType { QQFriend, QZone, WXFriend, WXTimeline }

    public ShareType shareType;
    public String extInfo;
    public int retCode;
    public String retMsg;
}
