/*
 * Builds request ids from a six-character random prefix of letters and digits plus a counter that
 * rises on each call.
 */
package com.valtemex.melody.api.restapi

import com.valtemex.melody.utils.log.TrendLog
import kotlin.random.Random

/**
 * 本地生成 request id
 */
object RequestIdManager {
    var count: Int = 0
    var requestPref: String = ""
    private const val mPrefCount = 6

    private fun genRequestPref(): String{
        var pref = ""
        repeat(mPrefCount) {
            // Each draw first picks lowercase, uppercase or digit with equal chance. 97, 65 and 48
            // are the ASCII codes of 'a', 'A' and '0'.
            pref += when (Random.nextInt(0, 3)) {
                0 -> {
                    (97 + Math.random()*26).toInt().toChar()
                }
                1 -> {
                    (65 + Math.random()*26).toInt().toChar()
                }
                else -> {
                    (48 + Math.random()*10).toInt().toChar()
                }
            }
        }
        return pref
    }

    /**
     * The prefix is made once per process; ids look like "aZ3k9Q-a0", "aZ3k9Q-a1". The counter is
     * synchronized.
     */
    @Synchronized
    fun getRequestId(): String{
        // An empty prefix marks the first call, so generation happens lazily here.
        if (requestPref.isEmpty()){
            requestPref = genRequestPref()
        }
        TrendLog.i("RequestId", "当前请求RequestId=${requestPref}-a$count")
        return "$requestPref-a${count}".also {
            // The id string is built before the increment, so the first id ends in "-a0".
            ++count
        }
    }
}
