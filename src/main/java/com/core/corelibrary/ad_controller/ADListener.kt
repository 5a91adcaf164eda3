/*
 * Lets an ad's owner react to each stage of its loading and display.
 */
package com.core.corelibrary.ad_controller

interface ADListener {
    fun error()

    fun show()

    fun close()

    fun click()

    fun loaded()
}
