package com.r2.diablo.arch.mpass.launcher.startup

import android.app.Application
import com.r2.diablo.base.DiablobaseApp

/**
 * The application base: builds the app's options at start and hands their base options to the
 * Diablobase SDK.
 */
open class AppDelegate : Application() {

    override fun onCreate() {
        super.onCreate()
        initializeApp()
    }

    open fun initializeApp() {
        initializeApp(AppOptions())
    }

    fun initializeApp(options: AppOptions) {
        DiablobaseApp.initializeApp(this, options.baseOptions)
    }
}
