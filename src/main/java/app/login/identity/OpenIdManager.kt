/*
 * Keeps one random UUID as a persistent id in KVPrefs under a single key. getOpenId creates and
 * saves it on first use, and later calls return the saved value. getCachedOpenId reads it without
 * creating one, and clearOpenId blanks it so the next getOpenId makes a new one. getRandomUuid
 * returns a fresh UUID without storing it.
 */
package app.login.identity

import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.log.TrendLog
import java.util.UUID

object OpenIdManager {
    private const val KEY_OPEN_ID = "KEY_OPEN_ID"

    /**
     *  获取openId
     * 如果没找到，就存储一个
     *  如果找到就返回
     */
    fun getOpenId(): String {
        // 先从本地查询
        return loadOpenId()
    }


    fun getCachedOpenId(): String? {
        val ck = KVPrefs.getString(KEY_OPEN_ID, "");
        // An empty stored string counts as absent, so a value blanked by clearOpenId reads as null
        // here.
        if (ck.isNullOrEmpty()) {
            return null
        }
        return ck

    }

    fun clearOpenId() {
        KVPrefs.putString(KEY_OPEN_ID, "")
    }


    fun getRandomUuid(): String {
        return generateUuid()
    }


    private fun generateUuid(): String {
        val uuid = UUID.randomUUID()
        TrendLog.e("login_ano", "generateUUIDWhatEver: 生成一个uuid=$uuid")
        return uuid.toString()
    }

    private fun loadOpenId(): String {
        // 先查询本地是否保存了核心id
        val localId = KVPrefs.getString(KEY_OPEN_ID, "");
        TrendLog.e("login_ano", "generateUUid: 当前的openid:${localId}")
        if (localId.isNullOrEmpty()) {
            // 如果不含有，则需要生成一下
            val newOpenId = generateUuid()
            KVPrefs.putString(KEY_OPEN_ID, newOpenId)
            return newOpenId
        } else {
            return localId
        }
    }


}
