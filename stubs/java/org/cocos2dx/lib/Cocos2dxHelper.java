// Stand-in for the cocos2d-x engine's helper: only the running app's package name.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static String getCocos2dxPackageName() {
        return Cocos2dxActivity.getContext().getPackageName();
    }
}
