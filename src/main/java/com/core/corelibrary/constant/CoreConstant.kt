package com.core.corelibrary.constant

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
 * A null receiver returns an empty string instead of throwing.
 */
fun List<String>?.random(): String {
    if (this == null){
        return ""
    }
    // Math.random() stays below 1, so the index stays under size; an empty list still throws.
    return this[(Math.random() * this.size).toInt()]
}


fun JSONArray?.random(): Any {
    if (this == null){
        return ""
    }
    return this[(Math.random() * this.length()).toInt()]
}
