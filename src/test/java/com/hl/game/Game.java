package com.hl.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: starts the game screen from the manifest and reads what the game and the SDK received. */
final class Game {
    private static final String SENT = "UnitySendMessage SDKCallback.unityCallback4QSDK ";

    private Game() {
    }

    /** The game screen's System.exit(0) throws a SecurityException instead of ending the test JVM. */
    static void refuseExit() {
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                        if (frame.getClassName().startsWith(MainUnityActivity.class.getName())) {
                            throw new SecurityException("exit " + status);
                        }
                    }
                }
            });
        }
    }

    /** The launcher activity of the manifest, not yet created. */
    static ActivityController<MainUnityActivity> build() {
        refuseExit();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!launch.getComponent().getClassName().equals(MainUnityActivity.class.getName())) {
            throw new AssertionError("launcher is " + launch.getComponent());
        }
        return Robolectric.buildActivity(MainUnityActivity.class, launch);
    }

    /** The launcher activity, shown, with the SDK's init answered. */
    static MainUnityActivity launch() {
        MainUnityActivity activity = build().setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every message the game received, as {type, code, data}. */
    static List<JSONObject> answers() throws JSONException {
        List<JSONObject> answers = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            if (item.msg.startsWith(SENT)) {
                answers.add(new JSONObject(item.msg.substring(SENT.length())));
            }
        }
        return answers;
    }

    /** The data of the last answer of this type and code, or null if none came. */
    static String answer(int type, int code) throws JSONException {
        String data = null;
        for (JSONObject answer : answers()) {
            if (answer.getInt("type") == type && answer.getInt("code") == code) {
                data = answer.getString("data");
            }
        }
        return data;
    }

    /** What was logged under this tag, one message per entry. */
    static List<String> log(String tag) {
        return log(tag, "");
    }

    /** What was logged under this tag that starts with this prefix. */
    static List<String> log(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
