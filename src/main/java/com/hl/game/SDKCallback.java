package com.hl.game;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends every SDK answer to the game object "SDKCallback" as one JSON message.
 */
public class SDKCallback {

    public static void unityCallback4QSDK(int type, int code, String data) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("code", code);
            json.put("data", data);
            UnityPlayer.UnitySendMessage("SDKCallback", "unityCallback4QSDK", json.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
