/*
 * Checks the rewarded-ad path through GGDeviceSDKCom.doGuangGao. For each network 1 to 3, the
 * native game must get onGuangGaoBack with the first and third arguments as given. With no Google
 * ad loaded, the call only logs that the ad wasn't ready.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.List;

public class AdsTest extends GameRun {
    @Test
    public void eachNetworkRewardsTheGame() {
        for (int network = 1; network <= 3; network++) {
            game().clear();
            // The first argument is network plus 10, so the expected callback proves it is passed
            // back as given and is not the network number.
            GGDeviceSDKCom.doGuangGao(network + 10, network, 50);
            assertEquals("network " + network, List.of("onGuangGaoBack(" + (network + 10) + ", 50)"), game());
        }
    }

    @Test
    public void googleAdNotLoadedGivesNoReward() {
        AppActivity.mRewardedAd = null;
        GGDeviceSDKCom.doGuangGao(1, 1, 50);
        assertTrue(logs(GGDeviceSDKCom.TAG).contains("The rewarded ad wasn't ready yet."));
        assertTrue(game().isEmpty());
    }
}
