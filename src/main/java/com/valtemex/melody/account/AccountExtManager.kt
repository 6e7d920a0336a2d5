/*
 * Caches the current user's extended profile in memory and stores it as JSON in KVPrefs. The
 * getter loads it lazily on first use, and the setter updates both the cache and the stored copy.
 */
package com.valtemex.melody.account

import android.util.Log
import com.valtemex.melody.api.restapi.model.UserProfileExtBean
import com.valtemex.melody.utils.KVPrefs
import com.google.gson.Gson

object AccountExtManager {
    private var mSelfExtInfo: UserProfileExtBean? = null

    fun getCurrentExtInfo(): UserProfileExtBean {
        if (mSelfExtInfo == null) {
            mSelfExtInfo = Gson().fromJson(
                KVPrefs.getString("MY_EXT_INFO", null),
                UserProfileExtBean::class.java
            )
        }
        // The generated default is not cached, so each call re-reads prefs until a profile is set.
        return mSelfExtInfo ?: UserProfileExtBean.genDefaultExtBean()
    }

    fun setCurrentExtInfo(userProfileExtBean: UserProfileExtBean) {
        Log.i(
            "TAG",
            "setCurrentExtInfo: ${userProfileExtBean.coinAgent} - ${userProfileExtBean.needCoinAgent}"
        )
        this.mSelfExtInfo = userProfileExtBean
        KVPrefs.putString("MY_EXT_INFO", Gson().toJson(userProfileExtBean))
    }
}
