package org.cocos2dx.cpp;

import org.cocos2dx.nativegame.ShadowGGDeviceSDKCom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: Robolectric launches AppActivity, then this does the native game's part, Init as
// the game does at start and a guest login, and prints what the native game received.
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        GGDeviceSDKCom.Init("", "1", "", "zh");
        GGDeviceSDKCom.LeLogin();
        for (String call : ShadowGGDeviceSDKCom.calls) {
            System.out.println("native game received: " + call);
        }
    }
}
