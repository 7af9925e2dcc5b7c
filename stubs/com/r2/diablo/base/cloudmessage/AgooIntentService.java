// Stand-in for the Diablobase SDK's push-message service (the push channel is not part of this project): logs each intent it handles.
package com.r2.diablo.base.cloudmessage;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class AgooIntentService extends IntentService {
    private static final String TAG = "AgooIntentService";

    public AgooIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        StringBuilder extras = new StringBuilder();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(' ').append(key).append('=').append(bundle.get(key));
            }
        }
        Log.i(TAG, "onHandleIntent " + intent.getAction() + extras);
    }
}
