/*
 * Shows a native ad taken from the first entry of CoreConstant.mobpowerList, filling the title,
 * body, icon, image and rating views and then binding the ad to layout_root. The close button and
 * the back key both run doSth, which notifies the ad listener, uploads a "close" event built from
 * the intent's "name" and "id" extras, and finishes the activity.
 */
package com.core.corelibrary.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.core.corelibrary.R
import com.core.corelibrary.ad_controller.MobPowerBean
import com.core.corelibrary.constant.CoreConstant
import com.core.corelibrary.event_update.EventUpload
import com.core.corelibrary.glide.GlideApp

import kotlinx.android.synthetic.main.core_layout_mobpower.*

class MobPowerActivity : AppCompatActivity() {

    private lateinit var mobPowerBean: MobPowerBean


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_layout_mobpower)
        // Element 0 is read with no check, so the list must hold at least one bean before this
        // activity starts.
        mobPowerBean = CoreConstant.mobpowerList[0]
        initView()
    }

    private fun initView() {
        // The ad is unregistered before the views are filled, and it is registered again on
        // layout_root at the end of this method.
        mobPowerBean.nativeAd.unRegisterView()

        tv_title.text = mobPowerBean.ad.title
        tv_content.text = mobPowerBean.ad.body
        GlideApp.with(this).load(mobPowerBean.ad.iconUrl).into(iv_app_icon)
        GlideApp.with(this).load(mobPowerBean.ad.imageUrl).into(iv_background)
        rb_ratingbar.rating = mobPowerBean.ad.rating.toFloat() //评分
        mobPowerBean.nativeAd.registerView(mobPowerBean.ad, layout_root)

        iv_close.setOnClickListener { doSth() }
        // show() is reported only after the ad has been registered to the layout.
        mobPowerBean.adListener?.show()
    }

    /**
     * 返回键与关闭按钮相同处理
     */
    override fun onBackPressed() {
        doSth()
    }

    private fun doSth() {
        mobPowerBean.adListener?.close()
        // The event is tagged with the fixed values "insert" and "mobpower"; the name and id come
        // from the intent extras.
        EventUpload.uploadADEvent(intent.getStringExtra("name"), intent.getStringExtra("id"), "close",
                "insert", "mobpower", this
        )
        this.finish()
    }
}
