// Stand-in for the native cocos2d-x game (libMyGame.so), which has no library here: a Robolectric
// shadow that answers GGDeviceSDKCom's native methods, logs each call with its arguments and keeps
// the calls in order, so that a run can read what the game received.
package org.cocos2dx.nativegame;

import android.util.Log;

import org.cocos2dx.cpp.GGDeviceSDKCom;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(GGDeviceSDKCom.class)
public class ShadowGGDeviceSDKCom {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void onLogin(String openid, String openkey, String pf, int nSex, int nAge) {
        received("onLogin(" + openid + ", " + openkey + ", " + pf + ", " + nSex + ", " + nAge + ")");
    }

    @Implementation
    protected static void onUpdateGame() {
        received("onUpdateGame()");
    }

    @Implementation
    protected static void onGuangGaoBack(int type, int gift) {
        received("onGuangGaoBack(" + type + ", " + gift + ")");
    }

    @Implementation
    protected static void saveApplicationSOVersionOK() {
        received("saveApplicationSOVersionOK()");
    }

    private static void received(String call) {
        Log.i("native-game", call);
        calls.add(call);
    }
}
