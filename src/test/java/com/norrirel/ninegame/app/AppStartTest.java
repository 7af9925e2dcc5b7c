package com.norrirel.ninegame.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Keeps only the message text of each line logged under the tag, in logging order, so whole
     * sequences compare with List.of.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void appSetsUpItsSdksAndTracksActivities() {
        // Robolectric creates the application before the test runs, so the static instance must
        // already be that same object.
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertEquals(List.of("initAppContext com.dalteria.aligames"), log("AppContextHelper"));
        assertEquals(List.of("setGameID 3117298"), log("GameData"));
        // Only the start and end of the options text are checked, so entries between appBuild and
        // domain can change without failing here.
        String init = log("DiablobaseApp").get(0);
        assertTrue(init, init.startsWith("initializeApp com.dalteria.aligames DiablobaseOptions{appKey=YOUR_APP_ID,"
                + " appName=preinstallBase, appBuild=0.0.6,"));
        assertTrue(init, init.contains(", domain=cscore.9game.cn,cscore-pre.9game.cn,acs.waptest.taobao.com, mTopEnv=0}"));
        // The executor factory must be registered before initGlobalSetting, or the pool would be
        // logged as a plain ThreadPoolExecutor instead of the tagged pool.
        assertEquals(List.of("setExternalExecutor com.norrirel.ninegame.app.App$3",
                        "initGlobalSetting pool SdkThreadPoolExecutor{name=network, type=Net, independent=true}"),
                log("SDKNetworkSetting"));

        // Creating and destroying a bare Activity without starting it fires just two lifecycle
        // callbacks, and each of the two trackers must log both, in order.
        Robolectric.buildActivity(Activity.class).create().destroy();
        List<String> events = List.of("onActivityCreated android.app.Activity", "onActivityDestroyed android.app.Activity");
        assertEquals(events, log("ActivityStatus"));
        assertEquals(events, log("ActivityStatusManager"));
    }
}
