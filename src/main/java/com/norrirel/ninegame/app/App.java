/*
 * Sets up the application's SDKs and tracks activities. initializeApp stores the app context, sets
 * the game ID and fills an AppOptions with base options, a business id, a monitor adapter and a
 * Windvane adapter. It passes those options to the inherited initializeApp overload, then sets up
 * networking. initNetwork registers a thread-pool factory before it initializes the global network
 * settings. onCreate records the singleton and registers two activity lifecycle callbacks.
 */
package com.norrirel.ninegame.app;

import android.app.Application;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.norrirel.superlaunch.IWindvaneAdapter;
import com.norrirel.superlaunch.stat.SuperLaunchMonitorAdapter;
import com.ninegame.pre.lib.network.domain.IExecutorService;
import com.ninegame.pre.lib.network.ok.SDKNetworkSetting;
import com.ninegame.pre.lib.network.protocol.GameData;
import com.ninegame.pre.utils.base.AppContextHelper;
import com.ninegame.pre.utils.thread.GlobalThreadFactory;
import com.ninegame.pre.utils.thread.SdkThreadPoolExecutor;
import com.r2.diablo.arch.library.base.environment.ActivityStatusManager;
import com.r2.diablo.arch.mpass.launcher.startup.AppDelegate;
import com.r2.diablo.arch.mpass.launcher.startup.AppOptions;
import com.r2.diablo.base.DiablobaseOptions;
import com.r2.diablo.base.monitor.BizStatHandler;
import com.r2.diablo.base.webview.handler.IWVBridgeSet;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;

public class App extends AppDelegate {

    /**
     * Assigned only in onCreate, so getInstance returns null until onCreate has run.
     */
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }


    @Override
    public void initializeApp() {
        AppContextHelper.initAppContext(this);
        GameData.instance().setGameID(3117298);

        AppOptions options = new AppOptions();
        // With DEBUG false, setAppDebug receives false and setMTopEnv receives 0. setDomain
        // receives three host strings.
        options.baseOptions = new DiablobaseOptions.Builder()
                .setAppKey("YOUR_APP_ID")
                .setAppName("preinstallBase")
                .setAppBuild(BuildConfig.VERSION_NAME)
                .setProjectId(BuildConfig.APPLICATION_ID)
                .setApplicationId(BuildConfig.APPLICATION_ID)
                .setApplicationPackageName(BuildConfig.APPLICATION_ID)
                .setAppVersion(BuildConfig.VERSION_NAME)
                .setAppVersionCode(BuildConfig.VERSION_CODE)
                .setAppDebug(BuildConfig.DEBUG)
                .setBuildId("@0123456789")
                .setAppDebug(BuildConfig.DEBUG)
                .setMonitorStatus(1)
                .setDomain("cscore.9game.cn",
                        "cscore-pre.9game.cn",
                        "acs.waptest.taobao.com")
                .setMTopEnv(BuildConfig.DEBUG ? 1 : 0).build();
        options.rpBizId = "ninegame-yzb";
        // Both callbacks have empty bodies, so boot-finished and stage-finished events are
        // accepted and discarded.
        options.superLaunchMonitorAdapter = new SuperLaunchMonitorAdapter() {
            @Override
            public void onBootFinished(@Nullable Long aLong) {

            }

            @Override
            public void onStageFinish(@Nullable JSONObject object) {

            }
        };
        // Supplies the one-element WINDVANE_SEC array as the key set and returns null for both the
        // stat handler and the bridge set.
        options.windvaneAdapter = new IWindvaneAdapter() {
            @Nullable
            @Override
            public String[] getUcSDKAppKeySec() {
                return WINDVANE_SEC;
            }

            @Nullable
            @Override
            public BizStatHandler getBizStatHandler() {
                return null;
            }

            @Nullable
            @Override
            public IWVBridgeSet getIWVBridgeSet() {
                return null;
            }
        };

        // The options reach the inherited overload only after every field above is filled in.
        // Networking is set up afterwards.
        initializeApp(options);
        initNetwork(App.this);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Both ActivityStatus and the shared ActivityStatusManager instance receive every activity
        // lifecycle event.
        registerActivityLifecycleCallbacks(new ActivityStatus());
        registerActivityLifecycleCallbacks(ActivityStatusManager.getInstance());
    }
    public static final String[] WINDVANE_SEC = new String[]{"YOUR_WINDVANE_SEC"};

    /**
     * 初始化网络相关组件
     */
    private void initNetwork(Application application) {
        // Registers the executor factory first, so it is already in place when the global network
        // settings are initialized.
        initNetworkExecutor();
        SDKNetworkSetting.initGlobalSetting(application.getApplicationContext(), null, null);
    }

    /**
     * 设置网络线程池
     */
    private void initNetworkExecutor() {
        //网络线程池设置
        IExecutorService executorService = new IExecutorService() {
            @Override
            public ExecutorService createExecutor(String name, boolean independent, int poolSize, int maxPoolSize, BlockingQueue<Runnable> queue) {
                // Each pool the network layer asks for becomes an SdkThreadPoolExecutor tagged
                // with the Net thread type. The name, independence flag, sizes and queue pass
                // through unchanged.
                return new SdkThreadPoolExecutor(name, independent, poolSize, maxPoolSize, queue, GlobalThreadFactory.ThreadType.Net);
            }
        };
        SDKNetworkSetting.setExternalExecutor(executorService);
    }


}
