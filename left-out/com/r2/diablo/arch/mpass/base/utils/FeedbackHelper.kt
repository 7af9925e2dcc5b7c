/*
 * Builds the query-string URL for the feedback page from fixed app version values plus device and
 * app identifiers read at call time. Each read of feedbackUrl rebuilds the string, so the result
 * follows current values such as the channel id. Parameters are appended in a fixed order. A
 * parameter whose encoding fails is dropped after its stack trace is printed, and the rest of the
 * URL is still built.
 */
package com.r2.diablo.arch.mpass.base.utils

import android.os.Build
import android.text.TextUtils
import com.r2.diablo.arch.library.base.util.DeviceUtil
import com.r2.diablo.base.DiablobaseApp
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object FeedbackHelper {

    val feedbackUrl: String
        get() {
            val result = StringBuffer()
            result.append("https://feedback.uc.cn/feedback/index/index?instance=mobile_android_pp&pf=145")
            result.append("&ve=0.0.6")
            result.append("&versionCode=6")
            try {
                result.append("&imei=" + URLEncoder.encode(
                        DeviceUtil.getDeviceIMEI(DiablobaseApp.getInstance().applicationContext), "utf-8"
                ))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            val model = Build.MODEL
            try {
                result.append("&mi=" + URLEncoder.encode(model ?: "", "utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            val operator = ""
            result.append("&cp=isp:$operator")
            try {
                // This block catches any Exception, not just the encoding one, so any failure
                // while reading or encoding the channel id leaves out the bi parameter.
                result.append("&bi=" + URLEncoder.encode(DiablobaseApp.getInstance().options.channelId, "utf-8"))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                result.append("&cu=" + URLEncoder.encode(DeviceUtil.getCpu(), "utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            val juBaoStatus = 0
            result.append("&jb=$juBaoStatus")

            var utdid = DiablobaseApp.getInstance().options.utdid
            if (!TextUtils.isEmpty(utdid)) {
                // If encoding fails, utdid keeps its raw value and is still appended as sn.
                try {
                    utdid = URLEncoder.encode(utdid, "utf-8")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

                result.append("&sn=$utdid")
            }
            result.append("&checkversion=1")
            return result.toString()
        }
}
