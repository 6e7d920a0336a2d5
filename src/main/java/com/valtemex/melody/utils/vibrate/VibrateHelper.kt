/*
 * Plays a short like vibration through a shared Vibrator, which initVibrator must set before
 * doLikeVibrator is called.
 */
package com.valtemex.melody.utils.vibrate

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrateHelper {
    lateinit var mVibrator: Vibrator

    private var mLikeEffect: VibrationEffect? = null


    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLikeEffect =
                VibrationEffect.createOneShot(50, 100)

        }
    }

    fun doLikeVibrator(time: Long = 50) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, the fixed 50 ms effect built in init is used and time is
            // ignored.
            mVibrator.vibrate(mLikeEffect)
        } else {
            mVibrator.vibrate(time)
        }


    }


    fun initVibrator(context: Context) {
        mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
