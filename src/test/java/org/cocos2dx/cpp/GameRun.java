/*
 * Shared base for the Robolectric tests: before each test it resets the static state kept by
 * YSDKApi and by the record of native calls, because that state outlives each test. It then
 * launches the activity and runs Init. game() and logs() let tests read what reached the native
 * game and what was logged under a tag.
 */
package org.cocos2dx.cpp;

import com.tencent.ysdk.api.YSDKApi;

import org.cocos2dx.nativegame.ShadowGGDeviceSDKCom;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// The start for each test: AppActivity launched and GGDeviceSDKCom.Init called, as the game does.
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
    protected AppActivity activity;

    @Before
    public void start() {
        // Without this logout, a login record left by an earlier test would make the next test
        // look logged in.
        YSDKApi.logout();
        YSDKApi.paid = false;
        YSDKApi.antiAddictReports.clear();
        ShadowGGDeviceSDKCom.calls.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        GGDeviceSDKCom.Init("", "1", "", "zh");
    }

    /**
     * Returns the live list itself, so tests can clear it between steps.
     */
    protected static List<String> game() {
        return ShadowGGDeviceSDKCom.calls;
    }

    protected static String logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        // Joins with newlines so a single contains() can search every message under the tag.
        return String.join("\n", messages);
    }
}
