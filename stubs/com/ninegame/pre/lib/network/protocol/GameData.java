// Stand-in for the 9game SDK's game data holder (the SDK is not part of this project).
package com.ninegame.pre.lib.network.protocol;

import android.util.Log;

public class GameData {
    private static final String TAG = "GameData";
    private static final GameData INSTANCE = new GameData();

    public static GameData instance() {
        return INSTANCE;
    }

    public void setGameID(int gameId) {
        Log.i(TAG, "setGameID " + gameId);
    }
}
