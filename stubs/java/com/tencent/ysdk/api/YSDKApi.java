// Stand-in for the YSDK sign-in SDK: logins are made on this device with no server and answered
// at once through the registered listeners; its billing answers unpaid. What it keeps is public
// so that a run can read it and deliver the events that only the SDK starts.
package com.tencent.ysdk.api;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class YSDKApi {
    private static final String TAG = "YSDKApi";
    public static String mainActivity;
    public static UserListener userListener;
    public static BuglyListener buglyListener;
    public static AntiAddictListener antiAddictListener;
    public static AntiRegisterWindowCloseListener windowCloseListener;
    public static IScreenImageCapturer screenCapturer;
    public static final List<AntiAddictRet> antiAddictReports = new ArrayList<>();
    // Billing answers unpaid; nothing but a test sets this.
    public static boolean paid;
    private static UserLoginRet record;

    /**
     * Only logs, unlike YSDK's init, which sets the SDK up; no method here depends on it having
     * run.
     */
    public static void init() {
        Log.d(TAG, "init");
    }

    public static void setMainActivity(String activityName) {
        mainActivity = activityName;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        antiAddictListener = listener;
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
        windowCloseListener = listener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    public static boolean isPlatformInstalled(ePlatform platform) {
        if (platform == ePlatform.Guest) {
            return true;
        }
        String appPackage = platform == ePlatform.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            app().getPackageManager().getPackageInfo(appPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Each call makes a new random 32-character uppercase hex open_id, so two logins give two
     * users, unlike YSDK, where one account keeps one open_id for the app.
     */
    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platform.val;
        ret.open_id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        ret.loginType = 1;
        record = ret;
        Log.d(TAG, "login " + ret);
        userListener.OnLoginNotify(ret);
    }

    public static void getLoginRecord(UserLoginRet ret) {
        if (record == null) {
            ret.ret = 1;
            return;
        }
        ret.ret = record.ret;
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.open_id = record.open_id;
        ret.loginType = record.loginType;
    }

    public static void logout() {
        Log.d(TAG, "logout");
        record = null;
    }

    public static void queryUserInfo(ePlatform platform) {
        UserRelationRet relationRet = new UserRelationRet();
        relationRet.platform = platform.val;
        if (record != null) {
            PersonInfo person = new PersonInfo();
            person.openId = record.open_id;
            person.userId = record.open_id;
            person.nickName = "player_" + record.open_id.substring(0, 6);
            person.pictureSmall = person.openId + "_40.png";
            person.pictureMiddle = person.openId + "_100.png";
            person.pictureLarge = person.openId + "_640.png";
            relationRet.persons.add(person);
        } else {
            relationRet.flag = 1;
            relationRet.msg = "not logged in";
        }
        userListener.OnRelationNotify(relationRet);
    }

    public static void reportGameRoleInfo(String zoneId, String zoneName, String roleId, String roleName,
            long fight, long level, long roleCreateTime, Map<String, String> ext) {
        Log.d(TAG, "reportGameRoleInfo " + zoneId + " " + zoneName + " " + roleId + " " + roleName + " " + fight + " " + level + " " + roleCreateTime + " " + ext);
    }

    public static void setAntiAddictGameStart() {
        Log.d(TAG, "setAntiAddictGameStart");
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long executeTime) {
        Log.d(TAG, "reportAntiAddictExecute type=" + ret.type + " at " + executeTime);
        antiAddictReports.add(ret);
    }

    public static String getQImei() {
        return getQImei36().replace("-", "");
    }

    public static String getQImei36() {
        String androidId = Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * Answers before returning and shows no payment screen, unlike YSDK. No login record gives ret
     * 1 and flag 3100, an empty id or a price or count of zero or less gives flag 4002, and
     * otherwise payState is 0 with realSaveNum price times count when paid is set, or 1.
     */
    public static void buyGoods(boolean isCanChange, String zoneId, PayItem item, String midasKey, byte[] appResData,
            String midasExt, String ysdkExt, PayListener listener) {
        Log.d(TAG, "buyGoods zone " + zoneId + " item " + item.id + " price " + item.price + " icon " + appResData.length + " bytes");
        PayRet ret = new PayRet();
        if (record == null) {
            ret.ret = 1;
            ret.flag = 3100;
        } else if (item.id == null || item.id.isEmpty() || item.price <= 0 || item.num <= 0) {
            ret.ret = 1;
            ret.flag = 4002;
        } else if (paid) {
            ret.payState = 0;
            ret.realSaveNum = item.price * item.num;
        } else {
            ret.payState = 1;
        }
        listener.OnPayNotify(ret);
    }

    private static Context app() {
        return ActivityThread.currentApplication();
    }
}
