/*
 * Holds the global startup configuration as mutable public fields, each pre-filled with a default
 * that callers may overwrite before the launcher reads it. @JvmField exposes every field as a
 * plain Java field with no getter or setter. The defaults supply the app's base SDK options, the
 * performance page lists, the launcher provider and the stage-graph construct. The Windvane
 * adapter, security settings, monitor adapter and rpBizId default to null.
 */
package com.r2.diablo.arch.mpass.launcher.startup

import com.norrirel.superlaunch.IWindvaneAdapter
import com.norrirel.superlaunch.config.AbsSuperLaunchDAGStageGraphConstruct
import com.norrirel.superlaunch.provider.LauncherProvider
import com.norrirel.superlaunch.stat.SuperLaunchMonitorAdapter
import com.r2.diablo.arch.mpass.launcher.activity.LauncherActivity
import com.r2.diablo.arch.mpass.launcher.config.LaunchLaunchDAGStageGraphConstruct
import com.r2.diablo.base.DiablobaseOptions
import com.r2.diablo.base.perf.PerformanceSettings
import com.r2.diablo.base.security.DiablobaseSecuritySettings
import kotlin.jvm.JvmField

/**
 * @Description 全局的app配置
 */
class AppOptions {
    /**
     * Built once per AppOptions instance, and both setAppDebug calls in the chain pass false.
     */
    @JvmField
    var baseOptions: DiablobaseOptions = DiablobaseOptions.Builder()
        .setAppKey("YOUR_APP_KEY")
        .setAppName("YOUR_APP_KEY")
        .setAppBuild("0.0.6")
        .setProjectId("com.dalteria.aligames")
        .setApplicationId("com.dalteria.aligames")
        .setApplicationPackageName("com.dalteria.aligames")
        .setAppVersion("0.0.6")
        .setAppVersionCode(6)
        .setAppDebug(false).setBuildId("@0123456789")
        .setMonitorStatus(1)
        .setDomain("cscore.9game.cn", "cscore-pre.9game.cn", "acs.waptest.taobao.com")
        .setMTopEnv(0)
        .setAppDebug(false).build()

    /**
     * 默认 unknown
     * 可选，没有可以不传
     * 渠道号
     */
    @JvmField
    var defaultChannelId: String? = "unknown"

    /**
     * 默认 false
     * 是否开启声明周期监听 Choreographer
     */
    @JvmField
    var isChoreographer: Boolean = false

    @JvmField
    var onApmOnFinishedTimeOut: Int = 2000

    @JvmField
    var rpBizId: String? = null

    @JvmField
    var windvaneAdapter: IWindvaneAdapter? = null

    /**
     * The white page is the launcher activity's class name with each case-sensitive "Launch"
     * replaced by "Main", so the lowercase "launcher" package segment is left unchanged.
     */
    @JvmField
    var apmSettings: PerformanceSettings =
        PerformanceSettings.Builder().addBlackPage(LauncherActivity::class.java.name)
            .addWhitePage(LauncherActivity::class.java.name.replace("Launch", "Main")).build()

    /**
     * 默认 AppLauncherProvider
     */
    @JvmField
    var launcherProvider: LauncherProvider =
        AppLauncherProvider()

    /**
     * 默认 LaunchLaunchDAGStageGraphConstruct
     */
    @JvmField
    var dagStageGraphConstruct: AbsSuperLaunchDAGStageGraphConstruct =
        LaunchLaunchDAGStageGraphConstruct()

    @JvmField
    var securitySettings: DiablobaseSecuritySettings? = null

    @JvmField
    var superLaunchMonitorAdapter: SuperLaunchMonitorAdapter? = null
}
