/*
 * Forwards debug and error messages unchanged to Android's Log.
 */
package com.core.corelibrary.utils

import android.util.Log

object DebugLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
