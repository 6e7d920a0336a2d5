/*
 * Wraps one request outcome: a result with isSuccess true, or a RequestException with isSuccess
 * false, plus a pull flag and free caller data.
 */
package com.valtemex.melody.api.restapi

/**
 * 请求的包装类，对成功失败以及Exception封装
 * */
class WrapResult<T> {


    /**
     * 请求是否为上拉，即加载更多，或者下拉、刷新
     */
    @get:JvmName("getIsPull")
    var isPull: Boolean = false
        private set


    /**
     * 是否成功
     */
    var isSuccess = false
        private set


    /**
     * 请求失败时的异常，成功时为null
     */
    var exception: RequestException? = null
        private set

    /**
     * 请求结果，失败时为null
     */
    var result: T? = null
        private set

    /**
     * 页面额外传参
     */
    var callbackData: Any? = null

    constructor()

    /**
     * Goes through setFail, so result stays null and isSuccess false.
     */
    constructor(error: RequestException) {
        this.setFail(error)
    }

    constructor(data: T?) {
        this.result = data
        this.isSuccess = true
    }

    /**
     * Runs the data constructor first, so this counts as success even when data is null.
     */
    constructor(data: T?, rawData: Any) : this(data) {
        this.callbackData = rawData
    }

    /**
     * The JvmName gives Java callers success(), since the property getter already takes the name
     * isSuccess().
     */
    @JvmName("success")
    fun isSuccess() = isSuccess

    @JvmName("resultOrNull")
    fun getResult() = result

    /**
     * 设置请求的上拉或者右拉
     */
    fun setIsPull(isPull: Boolean): WrapResult<T> {
        this.isPull = isPull
        return this
    }

    /**
     * Any earlier result is kept, so result can stay set after a failure.
     */
    fun setFail(e: RequestException) {
        this.exception = e
        this.isSuccess = false
    }

    fun setSuccessResult(result: T) {
        this.result = result
        this.isSuccess = true
    }

}
