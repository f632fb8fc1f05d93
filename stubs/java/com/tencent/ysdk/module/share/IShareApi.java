// Stand-in for the sign-in SDK's share interface.
package com.tencent.ysdk.module.share;

import android.graphics.Bitmap;

/**
 * Four share targets with the same four arguments.
 */
public interface IShareApi {
    void regShareCallBack(ShareCallBack callBack);

    void shareToQQFriend(Bitmap bitmap, String title, String desc, String extInfo);

    void shareToQZone(Bitmap bitmap, String title, String desc, String extInfo);

    void shareToWXFriend(Bitmap bitmap, String title, String desc, String extInfo);

    void shareToWXTimeline(Bitmap bitmap, String title, String desc, String extInfo);
}
