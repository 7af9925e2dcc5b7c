// Stand-in for the channel SDK's order-consume callback (the SDK is not part of this project).
package com.wf.sdk.callback;

public interface ICompleteOrderCallBack {
    void onConsume();
}
