/*
 * LiveData of WrapResult whose observeState takes builder blocks. Each emitted value reaches
 * onSuccess only if it succeeded with a non-null result. Every other value reaches onError.
 */
package com.valtemex.melody.api.restapi

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class MutableRequestLiveData<T> : MutableLiveData<WrapResult<T>> {
    constructor(value: T?) : super(WrapResult(data = value))
    constructor() : super()

    fun observeState(owner: LifecycleOwner,
                     function: MutableRequestResultBuilder<T>.() -> Unit){
        observe(owner) {
            val t = MutableRequestResultBuilder<T>()
            // A success whose result is null goes to onError with its exception, which may be
            // null.
            if(it.isSuccess && it.result != null) {
                function.invoke(t)
                t.onDone(it.result!!)
            }else{
                function.invoke(t)
                t.onUndone(it.exception)
            }
        }
    }
}
