package com.core.corelibrary.constant

import com.core.corelibrary.ad_controller.MobPowerBean
import org.json.JSONArray

const val AD_INSERT = "insert"
const val AD_BANNER = "banner"
const val AD_NATIVE = "native"
const val AD_NATIVE_BANNER = "native_banner"

const val TYPE_ADMOB = "admob"
const val TYPE_FACEBOOK = "facebook"
const val TYPE_MOBPOWER = "mobpower"
const val TYPE_BATMOBI = "batmobi"

const val AD_After = 2
const val AD_Before = 1

/**
 * A null or empty receiver returns an empty string instead of throwing.
 */
fun List<String>?.random(): String {
    if (this == null || this.isEmpty()){
        return ""
    }
    // Math.random() stays below 1, so the index stays under size.
    return this[(Math.random() * this.size).toInt()]
}


fun JSONArray?.random(): Any {
    if (this == null || this.length() == 0){
        return ""
    }
    return this[(Math.random() * this.length()).toInt()]
}

/**
 * ADConfig's call form of List<String>?.random() (JvmName: both would be random(List) on the JVM)
 */
@JvmName("randomOf")
fun random(list: List<String>?) = list.random()


object CoreConstant {
    /**
     * 等待展示的MobPower插屏，MobPowerActivity展示第一个
     */
    val mobpowerList = ArrayList<MobPowerBean>()
}
