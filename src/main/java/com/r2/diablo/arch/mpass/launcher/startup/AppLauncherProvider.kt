package com.r2.diablo.arch.mpass.launcher.startup

import com.norrirel.superlaunch.provider.LauncherProvider

/** The default launcher provider of [AppOptions]. */
class AppLauncherProvider : LauncherProvider
