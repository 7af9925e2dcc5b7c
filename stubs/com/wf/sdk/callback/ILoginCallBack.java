// Stand-in for the channel SDK's sign-in callback (the SDK is not part of this project).
package com.wf.sdk.callback;

import com.wf.sdk.model.CnLoginResult;

public interface ILoginCallBack {
    void onLoginSuccess(CnLoginResult result);

    void onLoginFail(String code, String msg);
}
