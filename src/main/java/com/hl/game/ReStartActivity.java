package com.hl.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the game activity again in a new task and finishes.
 */
public class ReStartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainUnityActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
