package com.valtemex.melody.account

/**
 * 账号变更监听
 */
interface AccountChangeListener {
    /**
     * 在 AccountManager.setCurrentUserInfo() 时调用
     */
    fun onAccountChange(userInfo: UserInfo?)
}
