package com.valtemex.melody.utils.kotlin

import app.session.viewmodel.SessionViewModel

/**
 * lazy() itself rarely throws; initializer errors surface on first access and are not caught here.
 */
inline fun <reified T : SessionViewModel> safeLazy(noinline initializer: () -> T): Lazy<T>
    = runCatching { lazy(initializer) }
    .getOrElse {
        (it as java.lang.Throwable).printStackTrace()
        // fall back to a lazily created default instance
        lazy { T::class.java.newInstance() }
    }
