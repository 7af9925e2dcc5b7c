package com.r2.diablo.arch.mpass.launcher.config

import com.norrirel.superlaunch.config.AbsSuperLaunchDAGStageGraphConstruct

/** The default stage graph construct of the launcher's AppOptions. */
class LaunchLaunchDAGStageGraphConstruct : AbsSuperLaunchDAGStageGraphConstruct()
