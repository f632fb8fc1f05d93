// Stand-in for the sign-in SDK's sharing: no QQ or WeChat here, so a share with an image succeeds
// at once and one without an image fails, both answered through the registered callback.
package com.tencent.ysdk.module.share;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.ysdk.module.share.impl.ShareRet;

/**
 * Every target goes through share, which ignores desc, logs the title and sets extInfo on the
 * ShareRet; a callback must be registered first. onCancel is never called here.
 */
public class ShareApi implements IShareApi {
    private static final ShareApi INSTANCE = new ShareApi();
    private ShareCallBack callBack;

    public static IShareApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void regShareCallBack(ShareCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void shareToQQFriend(Bitmap bitmap, String title, String desc, String extInfo) {
        share(ShareRet.ShareType.QQFriend, bitmap, title, extInfo);
    }

    @Override
    public void shareToQZone(Bitmap bitmap, String title, String desc, String extInfo) {
        share(ShareRet.ShareType.QZone, bitmap, title, extInfo);
    }

    @Override
    public void shareToWXFriend(Bitmap bitmap, String title, String desc, String extInfo) {
        share(ShareRet.ShareType.WXFriend, bitmap, title, extInfo);
    }

    @Override
    public void shareToWXTimeline(Bitmap bitmap, String title, String desc, String extInfo) {
        share(ShareRet.ShareType.WXTimeline, bitmap, title, extInfo);
    }

    private void share(ShareRet.ShareType type, Bitmap bitmap, String title, String extInfo) {
        Log.d("ShareApi", "share to " + type + ": " + title);
        ShareRet ret = new ShareRet();
        ret.shareType = type;
        ret.extInfo = extInfo;
        if (bitmap == null) {
            ret.retCode = -1;
            ret.retMsg = "no image to share";
            callBack.onError(ret);
        } else {
            callBack.onSuccess(ret);
        }
    }
}
