// Stand-in for the channel SDK's rewarded-ad callback (the SDK is not part of this project).
package com.wf.sdk.callback;

public interface IAdvertisementCallback {
    void onLoadFail(String code, String msg);

    void onLoadSuccess();

    void onShowAd();

    void onReward();

    void onCloseAd();
}
