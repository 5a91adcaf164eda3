package com.core.corelibrary.ad_controller

import com.mobpower.ad.Ad
import com.mobpower.ad.NativeAd

/**
 * 等待MobPowerActivity展示的插屏
 */
class MobPowerBean(val nativeAd: NativeAd, val ad: Ad, val adListener: ADListener?)
