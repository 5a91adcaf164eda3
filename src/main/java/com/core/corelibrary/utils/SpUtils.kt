/*
 * Keeps long values in CoreApp.context's private "core_sp" preferences, looked up on each call.
 * put uses apply, so the value is readable at once while the disk write happens later.
 */
package com.core.corelibrary.utils

import android.content.Context
import android.content.SharedPreferences
import com.core.corelibrary.CoreApp

object SpUtils {
    private const val NAME = "core_sp"

    private fun sp(): SharedPreferences {
        return CoreApp.context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }

    fun hasKey(key: String): Boolean {
        return sp().contains(key)
    }

    fun get(key: String, def: Long): Long {
        return sp().getLong(key, def)
    }

    fun put(key: String, value: Long) {
        sp().edit().putLong(key, value).apply()
    }
}
