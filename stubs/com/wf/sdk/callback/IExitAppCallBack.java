// Stand-in for the channel SDK's exit callback (the SDK is not part of this project).
package com.wf.sdk.callback;

public interface IExitAppCallBack {
    void onCancel();

    void onFinish();

    void showExit();
}
