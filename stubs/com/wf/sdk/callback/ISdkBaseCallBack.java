// Stand-in for the channel SDK's init callback (the SDK is not part of this project).
package com.wf.sdk.callback;

public interface ISdkBaseCallBack {
    void onInitFail(String msg);

    void onInitSuccess();

    void onLogout();
}
