/*
 * Holds one entry of an ad name's configuration, read from the JSON array that ADConfig returns.
 */
package com.core.corelibrary.ad_controller

import org.json.JSONArray

/**
 * 广告配置中的一项
 */
data class ADBean(val id: String, val platform: String, val count: Int, val priority: Int, val type: String) {

    companion object {
        /**
         * ADConfig给出的name对应各项，按priority从小到大排列
         */
        fun fromConfig(name: String, fbADType: Int): List<ADBean> {
            val jsonArray = JSONArray(ADConfig.getShowConfig(name, fbADType))
            val list = ArrayList<ADBean>()
            for (index in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(index)
                // A missing field falls back to a default: count to -1, priority to 0, and the
                // strings to empty.
                list.add(ADBean(item.optString("id"), item.optString("platform"), item.optInt("count", -1),
                        item.optInt("priority", 0), item.optString("type")))
            }
            // sortedBy is stable, so two entries with priority 1 keep their JSON order.
            return list.sortedBy { it.priority }
        }
    }
}
