// Stand-in for the 9game SDK's app context holder (the SDK is not part of this project).
package com.ninegame.pre.utils.base;

import android.content.Context;
import android.util.Log;

public class AppContextHelper {
    private static final String TAG = "AppContextHelper";

    public static void initAppContext(Context context) {
        Log.i(TAG, "initAppContext " + context.getPackageName());
    }
}
