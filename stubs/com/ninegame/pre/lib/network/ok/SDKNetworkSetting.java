// Stand-in for the 9game SDK's network settings (the SDK is not part of this project): builds the
// request pool through the registered executor factory, else a plain pool.
package com.ninegame.pre.lib.network.ok;

import android.content.Context;
import android.util.Log;

import com.ninegame.pre.lib.network.domain.IExecutorService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SDKNetworkSetting {
    private static final String TAG = "SDKNetworkSetting";
    private static IExecutorService externalExecutor;

    public static void setExternalExecutor(IExecutorService executorService) {
        Log.i(TAG, "setExternalExecutor " + executorService.getClass().getName());
        externalExecutor = executorService;
    }

    public static void initGlobalSetting(Context context, Object config, Object interceptor) {
        ExecutorService pool = externalExecutor != null
                ? externalExecutor.createExecutor("network", true, 2, 4, new LinkedBlockingQueue<>())
                : new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        Log.i(TAG, "initGlobalSetting pool " + pool);
    }
}
