/*
 * Builds the ad JSON for a named placement. getShowConfig reads the Flurry remote string under
 * that name, using as its default the local XML value, or, when that is absent, a JSON generated
 * from the platform priority list and the global id pools. getRandomName then reduces each item's
 * "id" to a single randomly chosen id. check skips ids whose SpUtils timestamps under "reqTime_"
 * or "frequently_" are recent. Every lookup goes through flurryConfigGetName, so remote values
 * take precedence over the XML ones.
 */
package com.core.corelibrary.ad_controller

import com.core.corelibrary.CoreApp
import com.core.corelibrary.constant.random
import com.core.corelibrary.utils.AppUtils
import com.core.corelibrary.utils.DebugLog
import com.core.corelibrary.utils.SpUtils
import com.flurry.android.FlurryConfig

import org.json.JSONArray

object ADConfig {
    private val TAG = this.javaClass.simpleName


    /**
     * 远程配置是否允许展示（外部/内部）
     */
    fun remoteAllowShow(name: String): Boolean {
        // Only CoreApp.outName reads "open_outside"; any other name reads "open_inside". Both keys
        // default to false when they are absent.
        return if (name == CoreApp.outName) {
            FlurryConfig.getInstance().getBoolean("open_outside", false)
        } else {
            FlurryConfig.getInstance().getBoolean("open_inside", false)
        }
    }


    /**
     * 获取配置的Json
     * name: 配置对应的名字
     * fbADType：广告类型（1 native，2 banner/native_banner，3 insert）
     */
    fun getShowConfig(name: String, fbADType: Int): String {
        DebugLog.d(TAG, "获取name:$name")
        var json = ""
        // On any parsing error the catch returns the local JSON as it stands, so each "id" may
        // still be an array or blank. An error there reaches the caller.
        try {
            // The local JSON is built first and used only as the default, so a remote value under
            // the same name replaces it completely.
            json = flurryConfigGetName(name, getLocalJson(name, fbADType))
            json = getRandomName(json, fbADType)
        } catch (e: Exception) {
            DebugLog.e(TAG, "Json解析异常 name:$name ${e.message}")
            json = getLocalJson(name, fbADType)
            DebugLog.e(TAG, "重新解析后 $json")
        } finally {
            DebugLog.d(TAG, "获取到的Json $json")
        }
        return json
    }


    /**
     * 将json中每项的id（数组或单个id）随机为一个id
     */
    private fun getRandomName(json: String, fbADType: Int): String {
        DebugLog.d(TAG, "随机id：$json")
        // The text must parse as a JSON array; anything else throws here and is handled by the
        // catch in getShowConfig.
        val jsonArray = JSONArray(json)
        for (index in 0 until jsonArray.length()) {
            // An item's own "type" overrides the passed type: "insert" gives 3, "native" gives 1,
            // and any other value gives 2; a missing one keeps the passed type.
            var newType = fbADType
            try {
                val type = jsonArray.getJSONObject(index).getString("type")
                newType = when (type) {
                    "insert" -> 3
                    "native" -> 1
                    else -> 2
                }
            } catch (e: Exception) {
                // 解析失败时沿用传入的广告类型
            }
            // Candidates are found in this order: an "id" array gives all of its entries; a
            // non-blank "id" string gives just itself; a blank or missing "id" gives the global
            // pool for the item's "platform" and newType.
            val list = ArrayList<String>()
            try {
                val idArray = jsonArray.getJSONObject(index).getJSONArray("id")
                for (i in 0 until idArray.length()) {
                    val name = idArray.optString(i)
                    list.add(name)
                }
            } catch (e: Exception) {
                try {
                    val id = jsonArray.getJSONObject(index).getString("id")
                    if (id.trim() == "") {
                        val platform = jsonArray.getJSONObject(index).optString("platform")
                        val globalADConfig = getGlobalADConfig(platform, newType)
                        if (globalADConfig != null) {
                            list.addAll(globalADConfig)
                        }
                    } else {
                        list.add(id)
                    }
                } catch (e: Exception) {
                    val platform = jsonArray.getJSONObject(index).optString("platform")
                    val globalADConfig = getGlobalADConfig(platform, newType)
                    if (globalADConfig != null) {
                        list.addAll(globalADConfig)
                    }
                }
            }
            // The candidate list is replaced in place by one string. For example, {"id":["a","b"]}
            // becomes {"id":"a"} or {"id":"b"}, and an empty list becomes "id":"".
            jsonArray.getJSONObject(index).putOpt("id", check(list))

        }
        DebugLog.d(TAG, "随机id结果:$jsonArray")
        return jsonArray.toString()
    }


    /**
     * 30分钟内是否启动过广告
     */
    private fun checkFrequent(id: String): Boolean {
        var result = false
        if (SpUtils.hasKey("frequently_$id")) {
            val old = SpUtils.get("frequently_$id", 0L)
            // 30 * 60 * 1000 = 1,800,000 ms. A stored time up to that age, including a future
            // time, counts as recent.
            if (System.currentTimeMillis() - old <= 30 * 60 * 1000) {
                result = true
            }
        }
        return result
    }


    /**
     * 60秒内是否请求过该广告id
     */
    private fun checkReqTime(id: String): Boolean {
        var result = false
        if (SpUtils.hasKey("reqTime_$id")) {
            val old = SpUtils.get("reqTime_$id", 0L)
            // 60 * 1000 = 60,000 ms window since the last stored request time for this id.
            if (System.currentTimeMillis() - old <= 60 * 1000) {
                result = true
            }
        }
        return result
    }


    /**
     * List随机筛选方法
     * 1.判断是否为空
     * 2.判断60秒内是否请求过或30分钟内是否启动过
     * 3.返回随机id
     */
    private fun check(list: MutableList<String>): String {
        if (list.isEmpty()) {
            DebugLog.d(TAG, "List为空，不随机")
            return ""
        }
        // Recursion ends because each rejected id is removed before the next call, so the list
        // shrinks until a pick passes or the list is empty and "" is returned.
        var id = random(list)
        if (checkReqTime(id) || checkFrequent(id)) {
            DebugLog.d(TAG, "检测到60s内请求过ID: $id")
            // Every copy of the rejected id is removed, not just one. For example, ["a","a","b"]
            // with "a" blocked leaves ["b"]. This mutates the caller's list.
            list.removeAll { it == id }
            id = check(list)
        }
        DebugLog.d(TAG, "最终选择ID: $id ...")
        return id
    }


    /**
     * 获取本地xml配置，没有时生成随机json
     */
    private fun getLocalJson(name: String, fbADType: Int): String {
        // Falls back to the generated JSON only when the XML lookup yields null.
        val json = AppUtils.configXml(CoreApp.context, name, CoreApp.localXml) ?: getRandomJson(fbADType)
        DebugLog.d(TAG, "获取本地json: $json")
        return json
    }


    /**
     * 获取随机json
     * 按照现有配置 按比教随机一个 id json
     */
    private fun getRandomJson(fbADType: Int): String {
        DebugLog.d(TAG, "开始获取随机Json")
        val list = ArrayList<ADBean>()
        // Builds one entry per platform, in the order of the priority list, each with count -1 and
        // a random id from that platform's pool. Platforms outside the four handled here are
        // skipped.
        getPriorityList().forEach {
            when (it.platformType) {
                "mobpower" -> {
                    val type = when (fbADType) {
                        3 -> "insert"
                        1 -> "native"
                        else -> "banner"
                    }
                    list.add(
                            ADBean(
                                    random(getGlobalADConfig("mobpower", fbADType)),
                                    "mobpower", -1, it.priority, type
                            )
                    )
                }
                "admob" -> {
                    // admob has no native variant, so only type 3 maps to "insert" and every other
                    // type maps to "banner".
                    val type = when (fbADType) {
                        3 -> "insert"
                        else -> "banner"
                    }
                    list.add(ADBean(
                            random(getGlobalADConfig("admob", fbADType)), "admob",
                            -1, it.priority, type
                    )
                    )
                }
                "facebook" -> {
                    val type = when (fbADType) {
                        3 -> "insert"
                        1 -> "native"
                        // Only facebook uses "native_banner" for type 2.
                        2 -> "native_banner"
                        else -> "native"
                    }
                    list.add(ADBean(
                            random(getGlobalADConfig("facebook", fbADType)), "facebook",
                            -1, it.priority, type
                    )
                    )
                }
                "batmobi" -> {
                    val type = when (fbADType) {
                        3 -> "insert"
                        1 -> "native"
                        else -> "banner"
                    }
                    list.add(ADBean(
                            random(getGlobalADConfig("batmobi", fbADType)), "batmobi",
                            -1, it.priority, type
                    )
                    )
                }
            }
        }
        val randomJson = listToJson(list)
        DebugLog.d(TAG, "获取随机Json: $randomJson")
        return randomJson
    }


    /**
     * 列表转JSon
     */
    private fun listToJson(list: List<ADBean>): String {
        var json = "["
        list.forEach {
            // Values are inserted into the string as they are, and count and priority are written
            // as quoted strings rather than numbers.
            json += "{\"id\":\"${it.id}\",\"type\":\"${it.type}\",\"count\":\"${it.count}\",\"platform\":\"${it.platform}\",\"priority\":\"${it.priority}\"},"
        }
        // 去掉末尾的逗号
        json = (if (list.isEmpty()) json else json.subSequence(0, json.length - 1).toString()) + "]"
        DebugLog.d(TAG, "Fun listToJson:$json")
        return json
    }

    /**
     * 获取平台优先级
     * json to list
     */
    private fun getPriorityList(): List<ADPriority> {
        val str = flurryConfigGetName("global_priority", AppUtils.configXml(CoreApp.context, "global_priority", CoreApp.localXml))
        val list = ArrayList<ADPriority>()
        val jsonArray = JSONArray(str)
        for (index in 0 until jsonArray.length()) {
            val item = jsonArray.getJSONObject(index)
            val platform = item.optString("platform")
            // A missing priority becomes 0. The list keeps the JSON order and is not sorted here.
            val priority = item.optInt("priority", 0)
            list.add(ADPriority(platform, priority))
        }
        DebugLog.d(TAG, "获取到广告优先级：" + list.toString())
        return list
    }


    /**
     * 获取广告池
     */
    private fun getGlobalADConfig(platform: String, fbADType: Int): List<String>? {
        // Pool keys follow the pattern global_<platform>_<kind>, where admob uses "gp" and
        // facebook uses "fb". Types other than 1, 2 or 3 fall back to the banner or native pool.
        when (platform) {
            "mobpower" -> {
                return when (fbADType) {
                    3 -> globalADConfig("global_mobpower_insert")
                    1 -> globalADConfig("global_mobpower_native")
                    2 -> globalADConfig("global_mobpower_banner")
                    else -> globalADConfig("global_mobpower_banner")
                }
            }
            "admob" -> {
                return when (fbADType) {
                    3 -> globalADConfig("global_gp_insert")
                    else -> globalADConfig("global_gp_banner")
                }
            }
            "facebook" -> {
                return when (fbADType) {
                    3 -> globalADConfig("global_fb_insert")
                    1 -> globalADConfig("global_fb_native")
                    2 -> globalADConfig("global_fb_native_banner")
                    else -> globalADConfig("global_fb_native")
                }
            }
            "batmobi" -> {
                return when (fbADType) {
                    3 -> globalADConfig("global_batmobi_insert")
                    1 -> globalADConfig("global_batmobi_native")
                    2 -> globalADConfig("global_batmobi_banner")
                    else -> globalADConfig("global_batmobi_banner")
                }
            }
        }
        // An unknown platform gives an empty list rather than null, so callers then add nothing.
        return ArrayList()
    }


    /**
     * 广告池Json转list
     */
    private fun globalADConfig(name: String): List<String>? {
        // Null is returned only when this lookup yields null; a non-null value must be a JSON
        // array or JSONArray throws.
        val json = flurryConfigGetName(name, AppUtils.configXml(CoreApp.context, name, CoreApp.localXml))
        DebugLog.d(TAG, "公共广告池 $name ${jsonToStringList(json)}")
        return jsonToStringList(json)
    }


    /**
     * json array to list
     */
    private fun jsonToStringList(json: String?): List<String>? {
        if (json == null) return null
        val list = ArrayList<String>()
        val jsonArray = JSONArray(json)
        for (index in 0 until jsonArray.length()) {
            // optString turns non-string entries into their text form and gives "" for missing
            // ones.
            list.add(jsonArray.optString(index, ""))
        }
        return list
    }


    /**
     * 配置获取
     * 先取flurry配置 取不到时使用def（xml中的配置）
     */
    private fun flurryConfigGetName(name: String, def: String? = "null"): String {
        // def is returned when Flurry has no value under the name.
        return FlurryConfig.getInstance().getString(name, def)
    }

}
