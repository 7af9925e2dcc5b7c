// Stand-in for the channel SDK (sign-in, billing, ads, share, service): it logs what it receives,
// answers on the main looper's next turn, and always answers purchases as unpaid.
package com.wf.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wf.sdk.callback.IAdvertisementCallback;
import com.wf.sdk.callback.ICompleteOrderCallBack;
import com.wf.sdk.callback.IExitAppCallBack;
import com.wf.sdk.callback.ILoginCallBack;
import com.wf.sdk.callback.IPayCallBack;
import com.wf.sdk.callback.ISdkBaseCallBack;
import com.wf.sdk.model.CnLoginResult;
import com.wf.sdk.model.PayInfo;
import com.wf.sdk.model.ShareInfo;
import com.wf.sdk.model.UserRoleInfo;
import com.wf.sdk.plug.AppShare;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.UUID;

public class CnMixSdk {
    private static final String TAG = "CnMixSdk";
    private static final CnMixSdk INSTANCE = new CnMixSdk();

    private ISdkBaseCallBack baseCallBack;
    private IAdvertisementCallback rewardVideoCallback;
    private ICompleteOrderCallBack completeOrderCallBack;
    private boolean rewardVideoReady;
    private String userId;
    private int currChannel = 0;
    private int sdkAppId = 0;
    private boolean cpDebug = false;

    public static CnMixSdk getInstance() {
        return INSTANCE;
    }

    /** Answers on the main looper's next turn, as the real SDK answers later. */
    private static void onMainLooper(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void init(Activity activity, ISdkBaseCallBack callBack) {
        Log.i(TAG, "init " + activity.getClass().getName());
        baseCallBack = callBack;
        onMainLooper(callBack::onInitSuccess);
    }

    public void login(ILoginCallBack callBack) {
        Log.i(TAG, "login");
        onMainLooper(() -> {
            userId = UUID.randomUUID().toString();
            callBack.onLoginSuccess(new CnLoginResult(userId, UUID.randomUUID().toString(), 0, 0, false));
        });
    }

    public String getUserId() {
        return userId;
    }

    public void logout() {
        Log.i(TAG, "logout " + userId);
        userId = null;
        if (baseCallBack != null) {
            baseCallBack.onLogout();
        }
    }

    public boolean supportLogout() {
        return true;
    }

    public int getCurrChannel() {
        return currChannel;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public boolean isCpDebug() {
        return cpDebug;
    }

    public JSONObject deviceInfo(Activity activity) {
        try {
            JSONObject json = new JSONObject();
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("release", Build.VERSION.RELEASE);
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public String getPurchaseSdkInfo(Activity activity) {
        try {
            JSONObject json = new JSONObject();
            json.put("channel", currChannel);
            json.put("sdkAppId", sdkAppId);
            json.put("packageName", activity.getPackageName());
            return json.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void setEvent(int event, String eventName, UserRoleInfo info) {
        Log.i(TAG, "setEvent " + event + " " + eventName + " " + info);
    }

    /** No billing here: every purchase is answered as unpaid. */
    public void pay(PayInfo info, IPayCallBack callBack) {
        Log.i(TAG, "pay " + info);
        onMainLooper(() -> callBack.onPayFail("-1", "unpaid"));
    }

    public void setCompleteOrder(ICompleteOrderCallBack callBack) {
        completeOrderCallBack = callBack;
    }

    public void deliverySuccess(int status) {
        Log.i(TAG, "deliverySuccess " + status);
    }

    public void setRewardVideoCallback(IAdvertisementCallback callback) {
        rewardVideoCallback = callback;
    }

    /** Loads a blank ad, ready at once. */
    public void loadRewardVideo() {
        Log.i(TAG, "loadRewardVideo");
        rewardVideoReady = true;
        if (rewardVideoCallback != null) {
            rewardVideoCallback.onLoadSuccess();
        }
    }

    public boolean isRewardVideoReady() {
        return rewardVideoReady;
    }

    public void showRewardVideo() {
        Log.i(TAG, "showRewardVideo");
        rewardVideoReady = false;
        rewardVideoCallback.onShowAd();
        rewardVideoCallback.onReward();
        rewardVideoCallback.onCloseAd();
    }

    public int supportShare() {
        return 1;
    }

    public void share(Activity activity, ShareInfo info, AppShare.ShareCallback callback) {
        Log.i(TAG, "share " + info);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, info.getContent());
        activity.startActivity(Intent.createChooser(send, info.getTitle()));
        callback.onSuccess();
    }

    public int supportForum() {
        return 1;
    }

    public void junmpToForum() {
        Log.i(TAG, "junmpToForum");
    }

    public boolean supportAccountCenter() {
        return true;
    }

    public void showAccountCenter(Activity activity) {
        Log.i(TAG, "showAccountCenter");
    }

    public void showAgreement(Activity activity, String type) {
        Log.i(TAG, "showAgreement " + type);
    }

    public int supportAd() {
        return 1;
    }

    public void openService(String serviceJson) {
        Log.i(TAG, "openService " + serviceJson);
    }

    public void openServiceWithUrl(Activity activity, String url) {
        Log.i(TAG, "openServiceWithUrl " + url);
    }

    public String getGameRegistrationInformation() {
        return "";
    }

    /** Has no exit screen of its own, so it asks the game for one. */
    public void exit(IExitAppCallBack callBack) {
        Log.i(TAG, "exit");
        callBack.showExit();
    }

    public void release() {
        Log.i(TAG, "release");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onConfigurationChanged(Configuration configuration) {
        Log.i(TAG, "onConfigurationChanged " + configuration);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
    }
}
