// Stand-in for the Diablobase library's activity tracker (the library is not part of this project): logs each lifecycle event.
package com.r2.diablo.arch.library.base.environment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public class ActivityStatusManager implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityStatusManager";
    private static final ActivityStatusManager INSTANCE = new ActivityStatusManager();

    public static ActivityStatusManager getInstance() {
        return INSTANCE;
    }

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
