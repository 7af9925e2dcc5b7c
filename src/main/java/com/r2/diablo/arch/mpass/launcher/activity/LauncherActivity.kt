package com.r2.diablo.arch.mpass.launcher.activity

import android.app.Activity

/** The launcher's start screen, named by AppOptions' performance pages. */
class LauncherActivity : Activity()
