/*
 * Startup task, tagged "DiabloSplitUpdater", that configures the upgrade facade for single-process
 * use and then starts its checks.
 */
package com.r2.diablo.arch.mpass.launcher.task

import com.norrirel.superlaunch.task.TaggedTask
import com.r2.diablo.appbundle.upgrade.UpgradeConfiguration
import com.r2.diablo.appbundle.upgrade.UpgradeFacade

class InitDiabloSplitUpdater : TaggedTask(TAG) {

    companion object {
        const val TAG = "DiabloSplitUpdater"
    }

    override fun run() {
        // Diablo初始化
        UpgradeFacade.init(
            UpgradeConfiguration.Builder()
                .setAfuBaseline("0.0.6")
                .setDiabloBaseline("1.0.6.31")
                .supportMultiProcess(false)
                .accelerationRatio(60)
                .build()
        )
        // Both checks run after init, so the facade already holds the configuration built above.
        UpgradeFacade.startAabCheck()
        UpgradeFacade.startTimerAndCheck()
    }
}
