/*
 * Gives each install a random group from 0 to 9 once and keeps it in KVPrefs under "group", where
 * -1 means unassigned.
 */
package com.valtemex.melody.account.group

import com.valtemex.melody.utils.KVPrefs
import kotlin.random.Random

object GroupManager {
    private const val GROUP_FROM = 0
    private const val GROUP_UNITL = 10     //[from, until)

    fun genRandomGroupIfNotExist(){
        if(KVPrefs.getInt("group", -1) == -1){
            KVPrefs.putInt("group", Random.nextInt(GROUP_FROM, GROUP_UNITL))
        }
    }

    fun getGroup(): Int{
        return KVPrefs.getInt("group", -1)
    }
}
