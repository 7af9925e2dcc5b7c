// Stand-in for the launcher framework's monitor adapter type (the framework is not part of this project).
package com.norrirel.superlaunch.stat;

import com.alibaba.fastjson.JSONObject;

public interface SuperLaunchMonitorAdapter {
    void onBootFinished(Long time);

    void onStageFinish(JSONObject stage);
}
