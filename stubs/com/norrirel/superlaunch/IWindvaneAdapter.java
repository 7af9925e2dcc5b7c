// Stand-in for the launcher framework's Windvane adapter type (the framework is not part of this project).
package com.norrirel.superlaunch;

import com.r2.diablo.base.monitor.BizStatHandler;
import com.r2.diablo.base.webview.handler.IWVBridgeSet;

public interface IWindvaneAdapter {
    String[] getUcSDKAppKeySec();

    BizStatHandler getBizStatHandler();

    IWVBridgeSet getIWVBridgeSet();
}
