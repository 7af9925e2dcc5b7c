/*
 * Writes one debug log line per activity lifecycle callback, so the order in which activities are
 * created, shown, hidden and destroyed can be read back from the log. Each override passes its
 * event name and the activity to one shared helper, which tags every line the same way.
 */
package com.norrirel.ninegame.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Logs each activity lifecycle event with the activity's class name.
 */
public class ActivityStatus implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityStatus";

    /**
     * The message is the event name, a space, then the fully qualified class name, for example
     * "onActivityPaused com.hl.game.MainUnityActivity".
     */
    private void log(String event, Activity activity) {
        Log.d(TAG, event + " " + activity.getClass().getName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log("onActivityCreated", activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log("onActivityStarted", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log("onActivityResumed", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log("onActivityPaused", activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log("onActivityStopped", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log("onActivitySaveInstanceState", activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log("onActivityDestroyed", activity);
    }
}
