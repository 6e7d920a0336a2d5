/*
 * Checks and requests Android runtime permissions, and reports each outcome through a Boolean
 * callback instead of a return value. Every request method first calls a hasPermissions overload
 * and answers true at once when everything is already granted. Otherwise it asks through
 * RxPermissions, and for the microphone it can first show an explanatory ConfirmDialog. Requests
 * wrapped in runCatching turn a synchronous failure into a false callback. The microphone variants
 * that take a source string also send tracking events through trackingLoginMicPermission,
 * recording the dialog choice and then the system answer.
 */
package com.valtemex.melody.utils.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.utils.log.TrendLog
import com.valtemex.melody.utils.tracking.TrackingEvent
import com.valtemex.melody.utils.tracking.TrackingHelper
import com.valtemex.melody.utils.tracking.TrackingKey
import com.valtemex.melody.utils.tracking.TrackingType

import com.tbruyelle.rxpermissions3.RxPermissions
import app.dialog.ConfirmDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no fields; each call builds its own RxPermissions and dialog instances.
 */
object PermissionUtil {
    /**
     * Needs an attached fragment, because requireContext throws when the fragment has no context;
     * requestMicPermission checks attachment before calling it.
     */
    fun hasMicPermission(f: Fragment): Boolean {
        return hasPermissions(f.requireContext(), Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Single-permission check; with one string argument Kotlin picks this overload over the vararg
     * one. checkCallingOrSelfPermission passes when either the caller of an incoming IPC or this
     * process holds the permission.
     */
    fun hasPermissions(context: Context, permission: String): Boolean {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True only if every listed permission is granted; with no arguments, all() on an empty array
     * returns true.
     */
    fun hasPermissions(context: Context, vararg permission: String): Boolean {
        return permission.all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Same rule for a list, used by requestFilePermission after it converts its array; an empty
     * list also yields true.
     */
    fun hasPermissions(context: Context, permission: ArrayList<String>): Boolean {
        return permission.all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }

    fun requestCalendarPermission(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        // Only exceptions thrown while checking or subscribing land in onFailure, which reports
        // false; the later subscription result is delivered outside this block.
        runCatching {
            if (!hasPermissions(
                    activity,
                    Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR
                )
            ) {
                // Both calendar permissions go out in one request, and RxPermissions emits a
                // single true only when every one of them is granted, so granting read but denying
                // write gives false.
                RxPermissions(activity)
                    .request(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    )
                    .subscribe {
                        if (it) {
                            callback.invoke(true)
                            TrendLog.i("Permission", "Granted CALENDAR")
                        } else {
                            callback.invoke(false)
                            TrendLog.i("Permission", "Denied CALENDAR")
                        }
                    }
            } else {
                TrendLog.i("Permission", "callback true CALENDAR")
                callback.invoke(true)
            }
        }.onFailure {
            TrendLog.i("Permission", "call back false CALENDAR")
            callback.invoke(false)
        }
    }

    fun requestCameraPermission(
        activity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) {
        runCatching {
            if (!hasPermissions(
                    activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                )
            ) {
                // Storage read, storage write and camera are requested together, so one denial
                // among the three makes the emitted value false.
                RxPermissions(activity)
                    .request(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                    )
                    .subscribe {
                        if (it) {
                            callback.invoke(true)
                            TrendLog.i("Permission", "Granted CALENDAR")
                        } else {
                            callback.invoke(false)
                            TrendLog.i("Permission", "Denied CALENDAR")
                        }
                    }
            } else {
                TrendLog.i("Permission", "callback true")
                callback.invoke(true)
            }
        }.onFailure {
            TrendLog.i("Permission", "call back false")
            callback.invoke(false)
        }
    }

    fun requestFilePermission(
        activity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) {
        runCatching {
            // Android 13 replaced storage access with per-media permissions
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above only image-media read access is asked for; for example, a
                // device at API 34 requests READ_MEDIA_IMAGES and never WRITE_EXTERNAL_STORAGE.
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // The array is copied into an ArrayList to reach the list overload of hasPermissions,
            // then spread with * into request as varargs.
            if (!hasPermissions(activity, ArrayList(permissions.toList()))) {
                RxPermissions(activity)
                    .request(
                        *permissions
                    )
                    .subscribe {
                        if (it) {
                            callback.invoke(true)
                            TrendLog.i("Permission", "Granted CALENDAR")
                        } else {
                            callback.invoke(false)
                            TrendLog.i("Permission", "Denied CALENDAR")
                        }
                    }
            } else {
                TrendLog.i("Permission", "callback true")
                callback.invoke(true)
            }
        }.onFailure {
            TrendLog.i("Permission", "call back false")
            callback.invoke(false)
        }
    }

    /**
     * Shows the explanation dialog and then the system prompt, both scheduled on the main thread
     * after delayTime milliseconds; a delayTime of zero or below skips the wait.
     */
    fun requestMicPermission(f: Fragment, delayTime: Long = 0, callback: (Boolean) -> Unit) {
        // Returns without ever calling callback when the fragment is not added or is detached, so
        // callers get no response in that state.
        if (!f.isAdded || f.isDetached) {
            return
        }
        if (!hasMicPermission(f)) {
            // Explain the request in a dialog first, then ask the system
            GlobalScope.launch(Dispatchers.Main) {
                if (delayTime > 0) {
                    delay(delayTime)
                }

                val confirmDialog = ConfirmDialog().apply {
                    // Declining the dialog reports false without contacting the system; confirming
                    // leads to an RxPermissions request bound to this fragment.
                    resultCallback = { confirmed ->
                        if (confirmed) {
                            runCatching {
                                RxPermissions(f).request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe {
                                        if (it) {
                                            callback.invoke(true)
                                            TrendLog.i("Permission", "Granted  MIC")

                                        } else {
                                            callback.invoke(false)
                                            TrendLog.i("Permission", "Denied  MIC")
                                        }
                                    }
                            }.onFailure {
                                callback.invoke(false)
                            }
                        } else {
                            callback.invoke(false)
                        }
                    }
                    // The title and topic texts are resolved through the application instance, not
                    // through the fragment's context.
                    title = MainApplication.getInstance().getString(R.string.mic_permission)
                    topic = MainApplication.getInstance().getString(R.string.mic_permission_desc)
                }
                // showNow commits the dialog immediately on the child fragment manager; if it
                // throws, callback receives false and no request is made.
                runCatching {
                    confirmDialog.showNow(f.childFragmentManager, "")
                }.onFailure {
                    callback.invoke(false)
                }
            }

        } else {
            callback.invoke(true)
        }
    }

    /**
     * Unlike the fragment variant, this one shows the dialog at once with no delay, and the whole
     * flow sits in one runCatching, so a failure to show the dialog reports false.
     */
    fun requestMicPermission(activity: AppCompatActivity, source: String, callback: (Boolean) -> Unit) {
        runCatching {
            if (!hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                ConfirmDialog().apply {
                    resultCallback = { confirmed ->
                        if (confirmed) {
                            // Records the dialog choice as CLICK_MIC_CUSTOM_PERMISSION, with 1 for
                            // confirm here and 0 for cancel below. If the user confirms and then
                            // denies the system prompt, the events are CUSTOM with 1, then SYSTEM
                            // with 0, and callback gets false.
                            trackingLoginMicPermission(
                                TrackingEvent.CLICK_MIC_CUSTOM_PERMISSION,
                                source,
                                1
                            )
                            RxPermissions(activity)
                                .request(Manifest.permission.RECORD_AUDIO)
                                .subscribe {
                                    if (it) {
                                        trackingLoginMicPermission(
                                            TrackingEvent.CLICK_MIC_SYSTEM_PERMISSION,
                                            source,
                                            1
                                        )
                                        callback.invoke(true)
                                        TrendLog.i("Permission", "Granted  MIC")
                                    } else {
                                        trackingLoginMicPermission(
                                            TrackingEvent.CLICK_MIC_SYSTEM_PERMISSION,
                                            source,
                                            0
                                        )
                                        callback.invoke(false)
                                        TrendLog.i("Permission", "Denied  MIC")
                                    }
                                }
                        } else {
                            trackingLoginMicPermission(
                                TrackingEvent.CLICK_MIC_CUSTOM_PERMISSION,
                                source,
                                0
                            )
                            callback.invoke(false)
                        }
                    }
                    // Unlike the fragment variant, this dialog also sets its confirm and cancel
                    // button texts.
                    title = activity.getString(R.string.mic_permission_wave_det)
                    topic = activity.getString(R.string.mic_permission_wave_desc)
                    confirmText = activity.getString(R.string.mic_permission_okk)
                    cancelText = activity.getString(R.string.mic_permission_cancel)
                }.showNow(activity.supportFragmentManager, "")
            } else {
                callback.invoke(true)
            }
        }.onFailure {
            callback.invoke(false)
        }

    }

    /**
     * Skips the explanation dialog and goes straight to the system prompt.
     */
    fun requestMicPermissionWithOutConfirm(
        activity: FragmentActivity,
        source: String,
        callback: (Boolean) -> Unit
    ) {
        runCatching {
            if (!hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                // Sends CLICK_MIC_CUSTOM_PERMISSION with 1 although no dialog is shown, which
                // gives the same event pair as the confirmed path of the dialog variant.
                trackingLoginMicPermission(
                    TrackingEvent.CLICK_MIC_CUSTOM_PERMISSION,
                    source,
                    1
                )
                RxPermissions(activity)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .subscribe {
                        if (it) {
                            trackingLoginMicPermission(
                                TrackingEvent.CLICK_MIC_SYSTEM_PERMISSION,
                                source,
                                1
                            )
                            callback.invoke(true)
                            TrendLog.i("Permission", "Granted  MIC")
                        } else {
                            trackingLoginMicPermission(
                                TrackingEvent.CLICK_MIC_SYSTEM_PERMISSION,
                                source,
                                0
                            )
                            callback.invoke(false)
                            TrendLog.i("Permission", "Denied  MIC")
                        }
                    }
            } else {
                // When the permission is already granted, no tracking event is sent.
                callback.invoke(true)
            }
        }.onFailure {
            callback.invoke(false)
        }

    }

    /**
     * Builds one event tagged with TrackingType.UM that carries the source and the result code;
     * the callers in this object pass 1 for confirmed or granted and 0 otherwise.
     */
    fun trackingLoginMicPermission(micPermissionEventName: String, source: String, resCode: Int) {
        TrackingHelper.event(micPermissionEventName)
            .with(TrackingType.UM)
            .addParams(TrackingKey.SOURCE, source)
            .addParams(TrackingKey.ACTION, resCode)
            .track()
    }
}
