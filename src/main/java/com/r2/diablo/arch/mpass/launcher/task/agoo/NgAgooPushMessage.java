/*
 * initSync sets up push messaging. It builds a stat sink that does nothing, maps the "YZ" tag to
 * the YZ observer and builds settings from the launcher BuildConfig and the Diablobase uuid. It
 * then initializes messaging with setSyncInit(true).
 */
package com.r2.diablo.arch.mpass.launcher.task.agoo;

import android.content.Context;

import com.r2.diablo.arch.library.base.log.L;
import com.r2.diablo.arch.mpass.launcher.BuildConfig;
import com.r2.diablo.arch.mpass.launcher.task.agoo.push.YzPushMsgObserver;
import com.r2.diablo.base.DiablobaseApp;
import com.r2.diablo.base.cloudmessage.DiablobaseMessagingSettings;
import com.r2.diablo.base.cloudmessage.DiablobaseMesssaging;
import com.r2.diablo.base.cloudmessage.stat.IMessageStat;

import java.util.HashMap;
import java.util.Map;

public class NgAgooPushMessage {

    public static void initSync(Context context) {
        try {
            // All three stat callbacks are empty, so messaging statistics are dropped.
            IMessageStat messageStat = new IMessageStat() {
                @Override
                public void statAction(String bizKey) {
                }

                @Override
                public void statAction(String bizKey, Map<String, String> extMap) {
                }

                @Override
                public void statTraceExpAlarm(String key1, String key2, String key3, String key4) {
                }
            };

            Map observerMap = new HashMap<>(3);

            // The map holds a single entry whose key is a new one-element array. The capacity of 3
            // is only an initial size.
            observerMap.put(new String[]{"YZ"}, YzPushMsgObserver.getInstance());

            DiablobaseMessagingSettings setting = new DiablobaseMessagingSettings.Builder()
                    .setAgooAppKey(BuildConfig.APP_ID)
                    .setPackageName(BuildConfig.APPLICATION_PACKAGE_NAME)
                    .setUuid(DiablobaseApp.getInstance().getOptions().getUuid())
                    .setBindUserId(DiablobaseApp.getInstance().getOptions().getUuid())
                    .setTtid("ninegame@yzb" + "_" + "android" + "_" + BuildConfig.VERSION_NAME)
                    .setMessageStat(messageStat)
                    .setObserverMap(observerMap)
                    .setSyncInit(true)
                    .build();
            DiablobaseMesssaging.getInstance().initialize(setting);
        } catch (Exception e) {
            // Any exception during setup, including from the DiablobaseApp lookup, is logged here
            // and not rethrown.
            L.e(e);
        }

    }


}
