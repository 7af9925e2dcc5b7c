// Stand-in for the Diablobase SDK's entry point (the SDK is not part of this project): logs the options it receives.
package com.r2.diablo.base;

import android.content.Context;
import android.util.Log;

public class DiablobaseApp {
    private static final String TAG = "DiablobaseApp";

    public static void initializeApp(Context context, DiablobaseOptions options) {
        Log.i(TAG, "initializeApp " + context.getPackageName() + " " + options);
    }
}
