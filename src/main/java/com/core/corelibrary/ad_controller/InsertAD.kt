/*
 * Loads a MobPower interstitial for a name by trying its configured ids in turn, then hands the
 * loaded ad to MobPowerActivity. load drops any earlier ad and starts loadNext, which either
 * stores the winning id and Ad or, on error, moves on to the next id. show wraps the Ad in a
 * MobPowerBean, queues it in CoreConstant.mobpowerList and starts the activity. The bean's close
 * removes it from the queue and runs afterClose once. Each loaded ad is shown at most once.
 */
package com.core.corelibrary.ad_controller

import android.content.Context
import android.content.Intent
import com.core.corelibrary.activity.MobPowerActivity
import com.core.corelibrary.constant.AD_INSERT
import com.core.corelibrary.constant.CoreConstant
import com.core.corelibrary.constant.TYPE_MOBPOWER
import com.core.corelibrary.event_update.EventUpload
import com.core.corelibrary.utils.DebugLog
import com.core.corelibrary.utils.SpUtils
import com.mobpower.ad.Ad
import com.mobpower.ad.NativeAd

/**
 * 插屏广告
 */
class InsertAD(private val context: Context) {
    private val TAG = this.javaClass.simpleName
    private var adListener: ADListener? = null
    private var name = ""
    private var id = ""
    private var nativeAd: NativeAd? = null
    private var ad: Ad? = null

    /**
     * 广告关闭（或展示失败）后执行一次，由CoreApp.showThenDoSth设置
     */
    internal var afterClose: (() -> Unit)? = null

    /**
     * 按优先级加载name对应的插屏，跳过本地没有SDK的平台；之前的请求作废
     */
    fun load(name: String): InsertAD {
        this.name = name
        ad = null
        nativeAd?.destroy()
        nativeAd = null
        // Only MobPower entries with a non-blank id are tried; when none remain, loadNext just
        // logs and the listener gets no call.
        loadNext(ADBean.fromConfig(name, 3).filter { it.platform == TYPE_MOBPOWER && it.id.isNotBlank() })
        return this
    }

    private fun loadNext(list: List<ADBean>) {
        if (list.isEmpty()) {
            DebugLog.d(TAG, "$name 没有可请求的广告")
            return
        }
        val id = list[0].id
        SpUtils.put("reqTime_$id", System.currentTimeMillis())
        val nativeAd = NativeAd(context, id)
        nativeAd.setListener(object : NativeAd.Listener {
            override fun onAdLoaded(ad: Ad) {
                this@InsertAD.id = id
                this@InsertAD.ad = ad
                adListener?.loaded()
            }

            override fun onAdError(message: String) {
                DebugLog.e(TAG, "$name $id 加载失败: $message")
                // With ids [a, b, c], a failing retries with [b, c], then with [c]; error reaches
                // the listener only after c fails too.
                if (list.size > 1) {
                    loadNext(list.drop(1))
                } else {
                    adListener?.error()
                }
            }

            override fun onAdClicked(ad: Ad) {
                SpUtils.put("frequently_$id", System.currentTimeMillis())
                EventUpload.uploadADEvent(name, id, "click", AD_INSERT, TYPE_MOBPOWER, context)
                adListener?.click()
            }
        })
        this.nativeAd = nativeAd
        nativeAd.load()
    }

    fun isFinishLoad(): Boolean {
        return ad != null
    }

    /**
     * 交给MobPowerActivity展示，页面关闭时移出队列
     */
    fun show() {
        val ad = ad
        val nativeAd = nativeAd
        if (ad == null || nativeAd == null) {
            // Without a loaded ad the caller still gets error and its afterClose, so a step
            // waiting on the close is not lost.
            adListener?.error()
            runAfterClose()
            return
        }
        // Cleared so that isFinishLoad turns false and the same Ad is not shown twice.
        this.ad = null
        // lateinit lets the listener's close remove the very bean it is passed to.
        lateinit var bean: MobPowerBean
        bean = MobPowerBean(nativeAd, ad, object : ADListener {
            override fun error() {
            }

            override fun show() {
                adListener?.show()
            }

            override fun close() {
                CoreConstant.mobpowerList.remove(bean)
                adListener?.close()
                runAfterClose()
            }

            override fun click() {
            }

            override fun loaded() {
            }
        })
        CoreConstant.mobpowerList.add(bean)
        val intent = Intent(context, MobPowerActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    fun setAdListener(adListener: ADListener) {
        this.adListener = adListener
    }

    private fun runAfterClose() {
        // afterClose is cleared before it runs, so each one set runs at most once, and a new one
        // set while it runs is kept.
        val doSth = afterClose
        afterClose = null
        doSth?.invoke()
    }
}
