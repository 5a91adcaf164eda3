package com.core.corelibrary.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * 生成GlideApp
 */
@GlideModule
class CoreGlideModule : AppGlideModule()
