package com.core.corelibrary.ad_controller

/**
 * 平台优先级（global_priority中的一项）
 */
data class ADPriority(val platformType: String, val priority: Int)
