/*
 * Base Application for the ad library. On start it stores the application context for static
 * access and builds Flurry only when a key is set. App sets localXml before calling
 * super.onCreate.
 */
package com.core.corelibrary

import android.app.Application
import android.content.Context
import com.core.corelibrary.ad_controller.InsertAD
import com.flurry.android.FlurryAgent

open class CoreApp : Application() {

    companion object {
        @JvmStatic
        lateinit var context: Context

        /**
         * 本地广告配置xml的资源id
         */
        @JvmStatic
        var localXml: Int = 0

        /**
         * 应用外展示的广告名
         */
        @JvmStatic
        var outName: String = "OutInsert"

        /**
         * 插屏已加载时先展示，关闭（或失败）后再执行doSth；未加载时立即执行
         */
        @JvmStatic
        fun showThenDoSth(insertAD: InsertAD, doSth: () -> Unit) {
            // afterClose is set before show, so the action is in place before the ad can close.
            if (insertAD.isFinishLoad()) {
                insertAD.afterClose = doSth
                insertAD.show()
            } else {
                doSth()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Stored first, so static code reading CoreApp.context after start-up gets the application
        // context and not an activity.
        context = applicationContext
        // An empty key leaves Flurry off; FlurryConfig then answers every default.
        val flurryKey = getString(R.string.flurry_api_key)
        if (flurryKey.isNotEmpty()) {
            FlurryAgent.Builder().build(this, flurryKey)
        }
    }
}
