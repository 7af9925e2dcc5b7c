// Stand-in for the channel SDK's billing callback (the SDK is not part of this project).
package com.wf.sdk.callback;

import com.wf.sdk.model.PayResult;

public interface IPayCallBack {
    void onPaySuccess(PayResult result);

    void onPayFail(String code, String msg);
}
