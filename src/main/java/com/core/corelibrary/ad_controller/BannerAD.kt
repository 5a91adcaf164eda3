/*
 * Fills a caller's ViewGroup with a MobPower native ad. load keeps only the configured MobPower
 * entries that have an id, then tries them one at a time in priority order. A failed entry passes
 * on to the next one. A loaded one replaces the group's children with the inflated native layout.
 * Every NativeAd created is kept until destroy releases it.
 */
package com.core.corelibrary.ad_controller

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.core.corelibrary.R
import com.core.corelibrary.constant.TYPE_MOBPOWER
import com.core.corelibrary.event_update.EventUpload
import com.core.corelibrary.glide.GlideApp
import com.core.corelibrary.utils.DebugLog
import com.core.corelibrary.utils.SpUtils
import com.mobpower.ad.Ad
import com.mobpower.ad.NativeAd

import kotlinx.android.synthetic.main.core_layout_native.view.*

/**
 * 原生广告，填充到调用方给出的ViewGroup
 */
class BannerAD(private val context: Context) {
    private val TAG = this.javaClass.simpleName
    private val nativeAds = ArrayList<NativeAd>()

    /**
     * 按优先级加载name对应的原生广告，跳过本地没有SDK的平台
     * type：广告类型（1 native，2 banner/native_banner，3 insert）
     */
    fun load(name: String, type: Int, viewGroup: ViewGroup) {
        // Dropping blank ids here means NativeAd is never built without one.
        loadNext(name, ADBean.fromConfig(name, type).filter { it.platform == TYPE_MOBPOWER && it.id.isNotBlank() }, viewGroup)
    }

    private fun loadNext(name: String, list: List<ADBean>, viewGroup: ViewGroup) {
        if (list.isEmpty()) {
            DebugLog.d(TAG, "$name 没有可请求的广告")
            return
        }
        val item = list[0]
        // The request time is saved under the ad id before loading, whether or not the load
        // succeeds.
        SpUtils.put("reqTime_${item.id}", System.currentTimeMillis())
        val nativeAd = NativeAd(context, item.id)
        nativeAd.setListener(object : NativeAd.Listener {
            override fun onAdLoaded(ad: Ad) {
                val view = LayoutInflater.from(context).inflate(R.layout.core_layout_native, viewGroup, false)
                view.tv_native_title.text = ad.title
                view.tv_native_content.text = ad.body
                GlideApp.with(context).load(ad.iconUrl).into(view.iv_native_icon)
                // The group is emptied first, so it shows only this ad.
                viewGroup.removeAllViews()
                viewGroup.addView(view)
                nativeAd.registerView(ad, view)
            }

            override fun onAdError(message: String) {
                DebugLog.e(TAG, "$name ${item.id} 加载失败: $message")
                // Retries with the rest of the list. With three entries, two failures reach the
                // third, and a third failure ends at the empty-list log.
                loadNext(name, list.drop(1), viewGroup)
            }

            override fun onAdClicked(ad: Ad) {
                SpUtils.put("frequently_${item.id}", System.currentTimeMillis())
                EventUpload.uploadADEvent(name, item.id, "click", item.type, TYPE_MOBPOWER, context)
            }
        })
        nativeAds.add(nativeAd)
        nativeAd.load()
    }

    fun destroy() {
        nativeAds.forEach { it.destroy() }
        nativeAds.clear()
    }
}
