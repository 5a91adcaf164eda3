/*
 * Sends one Flurry "ad_event" with six string parameters. A null name or id is sent as an empty
 * string, and page is the simple class name of the passed context, so an Activity context records
 * its screen.
 */
package com.core.corelibrary.event_update

import android.content.Context
import com.core.corelibrary.utils.DebugLog
import com.flurry.android.FlurryAgent

object EventUpload {
    private val TAG = this.javaClass.simpleName

    /**
     * 广告事件上报flurry
     * action: click/close
     */
    fun uploadADEvent(name: String?, id: String?, action: String, type: String, platform: String, context: Context) {
        val params = HashMap<String, String>()
        params["name"] = name ?: ""
        params["id"] = id ?: ""
        params["action"] = action
        params["type"] = type
        params["platform"] = platform
        params["page"] = context.javaClass.simpleName
        DebugLog.d(TAG, "上报广告事件 $params")
        FlurryAgent.logEvent("ad_event", params)
    }
}
