/*
 * Assembles the client description for network requests as a fastjson object. Fixed app version
 * values and device identifiers sit at the top level, and screen, hardware and package details are
 * nested under "ex". Both builders read the application from EnvironmentSettings, so it must be
 * set before either runs.
 */
package com.r2.diablo.arch.mpass.launcher.task.net

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.r2.diablo.arch.library.base.environment.EnvironmentSettings
import com.r2.diablo.arch.library.base.util.ChannelUtil
import com.r2.diablo.arch.library.base.util.DeviceUtil
import com.r2.diablo.base.DiablobaseApp

/**
 * The key names are instance properties, so each ClientInfo holds its own set rather than shared
 * constants.
 */
class ClientInfo {
    // business param key
    val CONST_CLIENT_CALLER = "caller"
    val CONST_CLIENT_OS = "os"
    val CONST_CLIENT_VERSION = "ver"
    val CONST_CLIENT_VERSION_CODE = "vc"
    val CONST_CLIENT_UUID = "uuid"
    val CONST_CLIENT_UTDID = "utdid"
    val CONST_CLIENT_CHANNEL = "ch"
    val CONST_CLIENT_EXTRA = "ex"
    val CONST_CLIENT_IMEI = "imei"
    val CONST_CLIENT_API_VER = "apiVer"

    // account param key
    val KEY_ACCOUNT_APP_ID = "appId"
    val CLIENT_PARAM_APP_ID = "YOUR_ACCOUNT_APP_ID"



    private fun buildClientExtInfo(clientEx: JSONObject?): JSONObject {
        val application = EnvironmentSettings.getInstance().getApplication()

        val extInfo = JSONObject()
        // Numeric values such as width, height and apiLevel are converted to strings before being
        // stored.
        extInfo["width"] = DeviceUtil.getScreenWidth().toString()
        extInfo["height"] = DeviceUtil.getScreenHeight().toString()
        extInfo["brand"] = Build.BRAND

        extInfo["model"] = Build.MODEL
        extInfo["appName"] = "jy_yzb"
        extInfo["mac"] = DeviceUtil.getMacAddress(application)

        extInfo["apiLevel"] = Build.VERSION.SDK_INT.toString()
        extInfo["imsi"] = DeviceUtil.getDeviceIMSI(application)

        extInfo["build"] = "@0123456789"
        extInfo["packageName"] = application.packageName

        // The account app id goes into the nested extras, not the top-level object.
        extInfo[KEY_ACCOUNT_APP_ID] = CLIENT_PARAM_APP_ID
        clientEx?.let { extInfo.putAll(it) }
        return extInfo
    }

    fun buildClientInfo(clientEx: JSONObject?): JSONObject? {
        val application = EnvironmentSettings.getInstance().getApplication()

        val clientInfo = JSONObject()
        clientInfo[CONST_CLIENT_CALLER] = "yzb-native"
        clientInfo[CONST_CLIENT_OS] = "android"
        clientInfo[CONST_CLIENT_VERSION] = "0.0.6"
        clientInfo[CONST_CLIENT_VERSION_CODE] = "6"
        clientInfo[CONST_CLIENT_UUID] = DiablobaseApp.getInstance().options.uuid
        clientInfo[CONST_CLIENT_CHANNEL] = ChannelUtil.getChannelId()
        clientInfo[CONST_CLIENT_IMEI] = DeviceUtil.getDeviceIMEI(application)

        // utdid is read from DeviceUtil, whereas uuid above comes from the base app options.
        clientInfo[CONST_CLIENT_UTDID] = DeviceUtil.getUtdid()
        clientInfo[CONST_CLIENT_API_VER] = "1.1"

        // The nested object is stored under the "ex" key, so the screen and device details sit one
        // level below the top-level keys.
        clientInfo[CONST_CLIENT_EXTRA] = buildClientExtInfo(clientEx)
        return clientInfo
    }
}
