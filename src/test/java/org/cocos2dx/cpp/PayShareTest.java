/*
 * Covers payment and sharing through GGDeviceSDKCom. c2j_recharge goes to YSDKApi.buyGoods, whose
 * answer depends on the login record, the price and the paid flag, and onUpdateGame reaches the
 * game only for a paid answer. The pay listener is driven directly with chosen PayRet values. Each
 * share target is checked by its log line, using a real PNG or a missing file.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

public class PayShareTest extends GameRun {
    @Test
    public void rechargeUpdatesTheGameOnlyWhenPaid() {
        // The login gives buyGoods a record, since without one it answers flag 3100; clearing then
        // drops the onLogin call.
        GGDeviceSDKCom.LeLogin();
        game().clear();
        // While paid is false, buyGoods answers payState 1, so the game gets no update.
        GGDeviceSDKCom.c2j_recharge("1", "gold_60", "6");
        assertTrue(game().isEmpty());
        YSDKApi.paid = true;
        GGDeviceSDKCom.c2j_recharge("1", "gold_60", "6");
        assertEquals("[onUpdateGame()]", game().toString());
        assertTrue(logs(GGDeviceSDKCom.TAG).contains("⽀付⾦额6;"));
    }

    @Test
    public void rechargeWithPriceZeroIsAParameterError() {
        GGDeviceSDKCom.LeLogin();
        YSDKApi.paid = true;
        // A price of 0 makes buyGoods answer flag 4002, which is logged as a parameter error.
        GGDeviceSDKCom.c2j_recharge("1", "gold_60", "0");
        assertTrue(logs(GGDeviceSDKCom.TAG).contains("⽀付失败，参数错 误"));
        assertFalse(game().contains("onUpdateGame()"));
    }

    @Test
    public void payListenerLogsByRetPayStateAndFlag() {
        PayRet ret = new PayRet();
        ret.payState = 1;
        // payState 1 with ret 0 is logged as the user cancelling.
        GGDeviceSDKCom.sPayListener.OnPayNotify(ret);
        ret.ret = 1;
        ret.flag = 3100;
        // ret 1 with flag 3100 is logged as an expired login that needs a new login.
        GGDeviceSDKCom.sPayListener.OnPayNotify(ret);
        String logs = logs(GGDeviceSDKCom.TAG);
        assertTrue(logs.contains("用户取消支付"));
        assertTrue(logs.contains("登录态过期，请重新登录"));
    }

    @Test
    public void sharingAnImageReachesEachTarget() throws Exception {
        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real PNG is written, so decoding the shared path yields a bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GGDeviceSDKCom.QQShare("{}", "tank", image.getPath());
        GGDeviceSDKCom.QZoneShare("{}", "tank", image.getPath());
        GGDeviceSDKCom.WXShare("{}", "tank", image.getPath());
        GGDeviceSDKCom.WXTimeShare("{}", "tank", image.getPath());
        String logs = logs(GGDeviceSDKCom.TAG);
        for (String target : new String[] {"QQFriend", "QZone", "WXFriend", "WXTimeline"}) {
            // Each target's success line names the path, such as QQFriend, along with the
            // passthrough text demo_sdk.
            assertTrue(target, logs.contains("分享成功！  分享路径：" + target + " 透传信息：demo_sdk"));
        }
    }

    @Test
    public void sharingAMissingFileErrors() {
        // As on a device, the decoder gives no bitmap for a file that isn't there.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        GGDeviceSDKCom.QQShare("{}", "tank", activity.getFilesDir() + "/missing.png");
        // A decode that gives no bitmap is logged as a share failure for that target.
        assertTrue(logs(GGDeviceSDKCom.TAG).contains("分享失败  分享路径：QQFriend"));
    }
}
