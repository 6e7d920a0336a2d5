/*
 * Keeps a process-wide cache of user records keyed by hxUid in front of the Room table reached
 * through emUserInfoDao. Writes go into the map at once and to the database on an IO coroutine.
 * Readers get one of three results: the cached record, a placeholder holding only the uid while a
 * background read fills the map, or a database read on the calling thread whose result is then
 * cached.
 */
package com.valtemex.melody.utils.db.em_user

import com.valtemex.melody.MainApplication
import com.valtemex.melody.utils.db.LocalEmUserBean
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object EmUserDataManager {

    /**
     * Resolved from the application database on first access, so the application instance must
     * exist before any method here runs.
     */
    val emUserInfoDao : EmUserInfoDao by lazy {
        MainApplication.getInstance().database.emUserInfoDao()
    }

    /**
     * - 插入数据到数据库
     */
    fun insertDataAsync(emUserInfo: LocalEmUserBean) {

        // The upsert runs later on an IO thread, while the map write below happens at once, so
        // readers can see the record before it is stored.
        GlobalScope.launch(Dispatchers.IO) {
            insertNewDataSync(emUserInfo)
        }
        kotlin.runCatching {  userHashMap[emUserInfo.hxUid] = emUserInfo }
    }


    @Synchronized
    suspend fun insertNewDataSync(bean: LocalEmUserBean){

         // A missing row is inserted whole; an existing row gets only nickname and avatar changed,
         // and its other columns keep their stored values.
         if (emUserInfoDao.getEmUserBean(bean.hxUid) == null){
            emUserInfoDao.insert(bean)
         }else{
             emUserInfoDao.update(bean.hxUid, bean.nickname, bean.avatar)
        }
    }

    //异步获取数据库数据 userHashMap
    val userHashMap : ConcurrentHashMap<String, LocalEmUserBean>  = ConcurrentHashMap()


    /**
     * - description : 获取环信用户信息  此方法快速获取
     * - 如果hashMap 有数据 直接return
     * - 如果没有数据 顺便去数据库读取放入hashMap
     */
    fun queryUserASync(hxUid: String ) : LocalEmUserBean{

        if (userHashMap.containsKey(hxUid)){
           val emUserBean = kotlin.runCatching {
                userHashMap[hxUid]
            }.getOrNull()
            return emUserBean ?: return LocalEmUserBean(hxUid, "", "")

        }

        // On a cache miss the caller gets a placeholder now, and a later call finds the record
        // once the IO read and the Main-thread put have both run; putIfAbsent keeps any record
        // that insertDataAsync stored in the meantime.
        GlobalScope.launch(Dispatchers.IO) {
            val bean = emUserInfoDao.getEmUserBean(hxUid) ?: return@launch
            GlobalScope.launch(Dispatchers.Main) {
                userHashMap.putIfAbsent(hxUid, bean)
            }
        }
       return LocalEmUserBean(hxUid, "", "")
    }


    /**
     * - description : 获取环信用户信息 耗时操作
     * - 如果hashMap 有数据 直接return
     * - 如果没有数据 顺便去数据库读取放入hashMap
     */
     fun queryUserOnMainThreadSync(hxUid: String ) : LocalEmUserBean{


        if (userHashMap.containsKey(hxUid)){
            val emUserBean = kotlin.runCatching {
                userHashMap[hxUid]
            }.getOrNull()

            return emUserBean ?: return kotlin.run {

                val emUserBean = emUserInfoDao.getEmUserBean(hxUid)
                if (emUserBean != null) {
                    userHashMap[hxUid] =  emUserBean
                    return LocalEmUserBean(hxUid, "", "")
                }
                return  LocalEmUserBean(hxUid, "", "")
            }

        }

        // The blocking query runs on the calling thread; an exception becomes null, so a failing
        // read returns the placeholder and caches nothing.
        val emUserBean = kotlin.runCatching {
            emUserInfoDao.getEmUserBean(hxUid)
        }.getOrNull()

        if (emUserBean != null){
            userHashMap[hxUid] =  emUserBean
            return  emUserBean
        }


        return  LocalEmUserBean(hxUid, "", "")
    }


    /**
     * - description : 获取环信用户信息  线程安全操作
     * - 从数据库读取  如果没有数据 返回空的用户信息
     */
    @Synchronized
    fun queryUserSync(hxUid: String ) : LocalEmUserBean{

        // Always reads the database and never reads or fills userHashMap.
        val emUserBean = emUserInfoDao.getEmUserBean(hxUid)
        if (emUserBean != null){

            return emUserBean
        }

        return LocalEmUserBean(hxUid, "", "")
    }


}
