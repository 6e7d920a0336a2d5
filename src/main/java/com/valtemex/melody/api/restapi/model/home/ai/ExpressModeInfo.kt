/*
 * Pairs an integer mode, zero by default, with an optional AI user id.
 */
package com.valtemex.melody.api.restapi.model.home.ai

/**
 * 表达模式信息
 */
class ExpressModeInfo {
    /**
     * 表达模式
     */
    var mode:Int = 0
    var aiUserId: Long ?= null
}
