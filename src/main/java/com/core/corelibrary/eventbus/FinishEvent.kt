package com.core.corelibrary.eventbus

/**
 * 关闭所有页面
 */
class FinishEvent
