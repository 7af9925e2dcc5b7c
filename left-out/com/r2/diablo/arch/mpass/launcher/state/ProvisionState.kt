/*
 * Chooses which app delegate to start for the current process, and first records the package name
 * in the global config.
 */
package com.r2.diablo.arch.mpass.launcher.state

import com.norrirel.superlaunch.bootstrap.IAppDelegate
import com.r2.diablo.arch.componnent.axis.Axis
import com.r2.diablo.arch.library.base.GlobalConfig
import com.r2.diablo.arch.library.base.ipc.ProcessManager
import com.r2.diablo.arch.mpass.launcher.startup.ChannelProcessAppDelegate
import com.r2.diablo.arch.mpass.launcher.startup.MainProcessAppDelegate
import com.r2.diablo.arch.mpass.launcher.startup.MainProcessPrivacyAppDelegate
import com.r2.diablo.arch.mpass.privacy.api.IPrivacyService

object ProvisionState {

    private fun isProvisioned(): Boolean {
        val service = Axis.getService(IPrivacyService::class.java)
        // False when no privacy service is registered, so a main process without one falls through
        // to MainProcessAppDelegate.
        return service != null && service.canShowPrivacy()
    }

    fun createAppDelegateInner(): IAppDelegate {
        GlobalConfig.APPLICATION_PACKAGE_NAME = "com.dalteria.aligames"
        // Because && short-circuits, isProvisioned is only evaluated in the main process, and the
        // push-process check runs only when this first branch fails.
        return if (ProcessManager.getInstance().isMainProcess && isProvisioned()) {
            // 1.主进程, 弹隐私框
            MainProcessPrivacyAppDelegate()
        } else if (ProcessManager.getInstance().isPushProcess) {
            // 2.通道进程
            ChannelProcessAppDelegate()
        } else {
            // 3.其他所有
            MainProcessAppDelegate()
        }
    }
}
