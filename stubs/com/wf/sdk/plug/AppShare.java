// Stand-in for the channel SDK's share plug-in: only its callback type is used.
package com.wf.sdk.plug;

public class AppShare {
    public interface ShareCallback {
        void onSuccess();

        void onCancel();
    }
}
