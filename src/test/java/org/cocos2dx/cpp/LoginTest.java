/*
 * Drives the login flows of GGDeviceSDKCom through YSDKApi and its registered listeners: guest, QQ
 * and WeChat logins, missing apps, error records and flags, relation and wakeup notices,
 * anti-addiction reports, and the crash message. Tests call the listeners that Init stored in
 * GGDeviceSDKCom directly, to deliver events only the SDK starts. recordedOpenId reads the current
 * login record, and install makes an app visible to the package manager.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class LoginTest extends GameRun {
    /**
     * YSDKApi sets ret to 1 when there is no login record, so null here means logged out.
     */
    private static String recordedOpenId() {
        UserLoginRet record = new UserLoginRet();
        YSDKApi.getLoginRecord(record);
        return record.ret == 0 ? record.open_id : null;
    }

    /**
     * Registers the package with Robolectric's package manager, which is where
     * YSDKApi.isPlatformInstalled looks.
     */
    private void install(String appPackage) {
        PackageInfo info = new PackageInfo();
        info.packageName = appPackage;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void guestLoginReachesTheGameAndLogoutDropsIt() {
        GGDeviceSDKCom.LeLogin();
        // A guest login hands the game empty name and picture fields with 1 and 4. It also logs
        // the launch gift and the anti-addiction game start.
        assertEquals("[onLogin(" + recordedOpenId() + ", , , 1, 4)]", game().toString());
        assertTrue(logs("launchGift").contains("for game uid"));
        assertTrue(logs("YSDKApi").contains("setAntiAddictGameStart"));
        GGDeviceSDKCom.Logout();
        assertNull(recordedOpenId());
    }

    @Test
    public void qqAndWeChatLoginsHandTheirUserToTheGame() {
        install("com.tencent.mobileqq");
        install("com.tencent.mm");
        GGDeviceSDKCom.QQLogin();
        String qq = recordedOpenId();
        GGDeviceSDKCom.WXLogin();
        String wx = recordedOpenId();
        // The name is player_ plus the first six characters of the open_id, for example
        // player_ABCDEF. The picture is the _40.png small one, and the last argument is 3 for QQ
        // and 2 for WeChat.
        assertEquals("[onLogin(" + qq + ", player_" + qq.substring(0, 6) + ", " + qq + "_40.png, 2, 3), "
                + "onLogin(" + wx + ", player_" + wx.substring(0, 6) + ", " + wx + "_40.png, 2, 2)]", game().toString());
    }

    @Test
    public void loginWithoutTheAppAsksToInstallIt() {
        // With neither app installed, each login only toasts a request to install the latest app
        // and never reaches the game.
        GGDeviceSDKCom.QQLogin();
        assertEquals("请安装最新版的QQ", ShadowToast.getTextOfLatestToast());
        GGDeviceSDKCom.WXLogin();
        assertEquals("请安装最新版的微信app", ShadowToast.getTextOfLatestToast());
        assertTrue(game().isEmpty());
    }

    @Test
    public void aRecordWithAnErrorShowsItAndLogsOut() {
        // A bare UserLoginRet counts as an error record: a toast and no onLogin.
        GGDeviceSDKCom.sUserListener.OnLoginNotify(new UserLoginRet());
        assertEquals("UserLogin error!!!", ShadowToast.getTextOfLatestToast());
        assertTrue(game().isEmpty());
    }

    @Test
    public void anErrorFlagLogsOut() {
        GGDeviceSDKCom.LeLogin();
        UserLoginRet failed = new UserLoginRet();
        // Flag 1002 toasts that the QQ login failed, and the login record is cleared.
        failed.flag = 1002;
        GGDeviceSDKCom.sUserListener.OnLoginNotify(failed);
        assertEquals("QQ登录失败，请重试", ShadowToast.getTextOfLatestToast());
        assertNull(recordedOpenId());
    }

    @Test
    public void relationNotifyMapsGenderAndPlatformAndSkipsNoPersons() {
        UserRelationRet relation = new UserRelationRet();
        relation.platform = 9;
        // With no persons in the notice, nothing reaches the game.
        GGDeviceSDKCom.sUserListener.OnRelationNotify(relation);
        assertTrue(game().isEmpty());
        PersonInfo person = new PersonInfo();
        person.openId = "A1";
        person.gender = "男";
        relation.persons.add(person);
        GGDeviceSDKCom.sUserListener.OnRelationNotify(relation);
        // The person's fields pass through unchanged, nulls included, and the open ID is also kept
        // in GGDeviceSDKCom.openid.
        assertEquals("[onLogin(A1, null, null, 1, 2)]", game().toString());
        assertEquals("A1", GGDeviceSDKCom.openid);
    }

    @Test
    public void wakeupOnlyLogs() {
        WakeupRet wakeup = new WakeupRet();
        wakeup.flag = 3301;
        // Flag 3301 only logs "need login"; no game call follows.
        GGDeviceSDKCom.sUserListener.OnWakeupNotify(wakeup);
        assertTrue(logs(GGDeviceSDKCom.TAG).contains("need login"));
        assertTrue(game().isEmpty());
    }

    @Test
    public void antiAddictionReportsInstructionsWithRetZeroAndToastsOnWindowClose() {
        AntiAddictRet instruction = new AntiAddictRet();
        instruction.type = 2;
        GGDeviceSDKCom.sAntiAddictListener.onTimeLimitNotify(instruction);
        GGDeviceSDKCom.sAntiAddictListener.onLoginLimitNotify(instruction);
        AntiAddictRet failed = new AntiAddictRet();
        failed.ret = 1;
        failed.type = 1;
        GGDeviceSDKCom.sAntiAddictListener.onTimeLimitNotify(failed);
        // Instructions with ret 0 are reported from both the time-limit and the login-limit
        // listener, while one with ret 1 is not. That leaves two reports, the second being the
        // very same object.
        assertEquals(2, YSDKApi.antiAddictReports.size());
        assertSame(instruction, YSDKApi.antiAddictReports.get(1));
        GGDeviceSDKCom.sRegisterWindowCloseListener.onWindowClose();
        // Closing the window toasts a request to log in again.
        assertEquals("请重新登录游戏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crashMessageGivesTheHourOfTheDay() {
        TimeZone zone = TimeZone.getDefault();
        // Worked example: at 7 UTC the offset is (15 − 7 + 36) % 24 − 12 = 8, giving GMT+8 and 15
        // o'clock; at 20 UTC it is −5. The +36 keeps the remainder positive, and −12 keeps the
        // offset within −12..+11.
        int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
        // A zone where it is now 15 o'clock, which a 12-hour clock prints as 03.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (15 - utcHour + 36) % 24 - 12)));
        try {
            // Requires a 24-hour clock; 16 is also accepted in case the hour turns between the two
            // clock readings.
            assertTrue(GGDeviceSDKCom.sBuglyListener.OnCrashExtMessageNotify().matches(".* 1[56]:\\d\\d:\\d\\d"));
        } finally {
            TimeZone.setDefault(zone);
        }
        assertNull(GGDeviceSDKCom.sBuglyListener.OnCrashExtDataNotify());
    }
}
