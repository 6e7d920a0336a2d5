/*
 * Shows and hides the soft keyboard through InputMethodManager and reports keyboard height changes
 * from window insets. The show and hide calls first request focus for the view if it lacks it. The
 * height callback uses an insets animation on Android R and later and a plain insets listener
 * below that.
 */
package com.valtemex.melody.utils

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.JvmStatic

object KeyboardUtils {
    var keyboardHeight = 0
    fun showKeyBoard(context: Context, focusView: View){
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!focusView.hasFocus()){
            focusView.requestFocus()
            focusView.isFocusableInTouchMode = true
        }
        imm.showSoftInput(focusView, 0)
    }
    @JvmStatic
    fun hideKeyBoard(context: Context, focusView: View){
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (!focusView.hasFocus()){
            focusView.requestFocus()
            focusView.isFocusableInTouchMode = true
        }
        imm.hideSoftInputFromWindow(focusView.windowToken, 0)
    }

    /**
     * Registering replaces any earlier insets animation callback or insets listener on the view.
     * The reported height is the ime bottom inset plus the system bars bottom inset. For example,
     * 800 + 48 = 848 while open and 0 + 48 = 48 once closed.
     */
    fun addKeyBordHeightChangeCallBack(view:View,onAction: (height: Int, isEnd: Boolean) -> Unit){
        var posBottom = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.setWindowInsetsAnimationCallback(object :
                WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                var bottom = 0
                override fun onProgress(
                    insets: WindowInsets,
                    animations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    posBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom + insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()).bottom
                    bottom = posBottom
                    onAction(bottom, false)
                    Log.i("TAG", "onProgress: $bottom")
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    // Repeats the last height seen in onProgress, with isEnd true to mark the end
                    // of the animation.
                    onAction(bottom, true)
                }
            })
        }
        else {
            // Below R there is no animation, so each insets pass reports once and isEnd is never
            // true.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                posBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom +
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                onAction(posBottom, false)
                insets
            }
        }
    }

    fun isShowKeyboard(context: Context, v: View): Boolean {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The hide call's result is the answer. When it is true, the keyboard is shown again so
        // the check leaves the state as it was.
        return if (imm.hideSoftInputFromWindow(v.windowToken, 0)) {
            imm.showSoftInput(v, 0)
            true
        } else {
            false
        }
    }
}
