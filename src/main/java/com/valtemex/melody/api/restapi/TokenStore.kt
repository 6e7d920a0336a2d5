/*
 * Singleton ViewModelStore that owns itself, so ViewModels scoped to it live until clear() is
 * called.
 */
package com.valtemex.melody.api.restapi

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

object TokenStore:ViewModelStore(),ViewModelStoreOwner {
    override fun getViewModelStore(): ViewModelStore = this
    val store: TokenStore get() = this
}
