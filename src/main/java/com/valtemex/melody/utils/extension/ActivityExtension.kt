/*
 * Gives activities and fragments short helpers for the loading dialog, the soft keyboard, snack
 * bars and toasts. The activity versions do the work and the fragment versions forward to them.
 * The loading and snack bar helpers also need the host to be a BaseActivity and otherwise do
 * nothing. Toasts are wrapped in runCatching, so a failure to show one is swallowed instead of
 * thrown to the caller.
 */
package com.valtemex.melody.utils.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.ui.base.BaseActivity

import app.dialog2.DialogStyle
import app.dialog2.SnackBarUtil
import app.ui.dialog.LoadingDialogManager

fun BaseActivity.showLoading() {
    LoadingDialogManager.show()
}

/**
 * Unlike showLoading, this calls LoadingDialogManager.showIn with a true flag and this activity
 * instead of the argumentless show.
 */
fun BaseActivity.showLoadingFix() {
    LoadingDialogManager.showIn(true, this)
}

fun BaseActivity.hideLoading() {
    LoadingDialogManager.dismiss()
}

/**
 * 隐藏软键盘
 */
fun Activity.hideSoftInput() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Takes the window token from the decor view, so no particular focused view has to be passed
    // in.
    imm.hideSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * 显示软键盘
 */
fun Activity.showSoftInput(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

/**
 * 显示snackBar
 */
fun BaseActivity.showSnackBar(
    str: CharSequence,
    negative: Boolean = false,
    showIcon: Boolean = false
) {
    SnackBarUtil.show(DialogStyle.TEXT, str, negative, showIcon)
}

/**
 * 显示snackBar
 */
fun BaseActivity.showSnackBar(snack: SnackBarUtil.Snack) {
    SnackBarUtil.enqueueSnack(snack)
}

/**
 * 显示Toast
 */
fun Activity.showToast(str: String) {
    runCatching {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show()
    }
}

/**
 * 显示Toast
 */
fun Activity.showToast(resId: Int) {
    runCatching {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showToast(str: String) {
    activity?.showToast(str)
}

fun Fragment.showToast(resId: Int) {
    activity?.showToast(resId)
}

/**
 * 显示错误信息
 */
fun Activity.showErrorToast(exception: RequestException?) {
    runCatching {
        // Falls back to the net_error string resource when the exception or its message is null.
        showToast(exception?.message ?: this.getString(R.string.net_error))
    }
}

/*
 * The same for code inside a fragment or dialog: each acts on the host activity and does nothing
 * once the fragment has left it.
 */

fun Fragment.showErrorToast(exception: RequestException?) {
    activity?.showErrorToast(exception)
}

/**
 * Because of the as? cast, a host activity that is not a BaseActivity gets no loading dialog and
 * no exception.
 */
fun Fragment.showLoading() {
    (activity as? BaseActivity)?.showLoading()
}

fun Fragment.showLoadingFix() {
    (activity as? BaseActivity)?.showLoadingFix()
}

fun Fragment.hideLoading() {
    (activity as? BaseActivity)?.hideLoading()
}

fun Fragment.showSnackBar(str: CharSequence, negative: Boolean = false, showIcon: Boolean = false) {
    (activity as? BaseActivity)?.showSnackBar(str, negative, showIcon)
}
