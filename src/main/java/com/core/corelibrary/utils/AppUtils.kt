/*
 * Walks an XML resource's parse events until a start tag whose name attribute equals the given
 * name, and returns that tag's trimmed text; it returns null when the document ends first.
 */
package com.core.corelibrary.utils

import android.content.Context
import org.xmlpull.v1.XmlPullParser

object AppUtils {

    /**
     * 本地xml配置：<item name="name">中的json，没有时返回null
     */
    fun configXml(context: Context, name: String, xmlRes: Int): String? {
        val parser = context.resources.getXml(xmlRes)
        try {
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.getAttributeValue(null, "name") == name) {
                    return parser.nextText().trim()
                }
                parser.next()
            }
        } finally {
            // Runs on the early return too.
            parser.close()
        }
        return null
    }
}
