/*
 * Runs a suspend request in the view model's scope and delivers its WrapResult through a LiveData.
 * Any throwable is printed and replaced by a failed result. requestPage also keeps paging state in
 * a SessionState: when enabled, pageIndex is reset to 1 before the call, and each successful
 * result advances it by one.
 */
package com.valtemex.melody.utils.extension

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.api.restapi.WrapResult

import app.session.SessionState
import app.session.viewmodel.SessionViewModel

import kotlinx.coroutines.launch

import java.lang.reflect.UndeclaredThrowableException

fun <T> SessionViewModel.request(
    data: MutableLiveData<WrapResult<T>>,
    runnable: suspend () -> WrapResult<T>
) {
    viewModelScope.launch {
        try {
            data.postValue(runnable.invoke())
        } catch (t: Throwable) {
            (t as java.lang.Throwable).printStackTrace()
            // A dynamic proxy throws UndeclaredThrowableException when a method raises a checked
            // exception it does not declare. A RequestException found inside is kept, and anything
            // else becomes a default RequestException.
            val undeclaredThrowable = (t as? UndeclaredThrowableException)?.undeclaredThrowable
            if (undeclaredThrowable is RequestException) {
                data.value = WrapResult(error = undeclaredThrowable)
            } else {
                data.value = WrapResult(RequestException())
            }
        }
    }
}

fun <T> SessionViewModel.requestPage(
    data: MutableLiveData<WrapResult<T>>,
    pageParams: SessionState,
    runnable: suspend () -> WrapResult<T>
) {
    viewModelScope.launch {
        try {
            if (pageParams.enabled) {
                pageParams.pageIndex = 1
            }
            val wrap = runnable.invoke()
            wrap.setIsPull(pageParams.enabled)
            data.value = wrap
            // 加载成功
            if (data.value?.isSuccess() == true) {
                // 成功
                pageParams.pageIndex++
            }
        } catch (t: Throwable) {
            (t as java.lang.Throwable).printStackTrace()
            val undeclaredThrowable = (t as? UndeclaredThrowableException)?.undeclaredThrowable
            if (undeclaredThrowable is RequestException) {
                data.value = WrapResult(error = undeclaredThrowable)
            } else {
                data.value = WrapResult(RequestException())
            }
        }
    }
}

@JvmName("requestIn")
fun <T> request(
    vm: SessionViewModel,
    data: MutableLiveData<WrapResult<T>>,
    runnable: suspend () -> WrapResult<T>
) = vm.request(data, runnable)
