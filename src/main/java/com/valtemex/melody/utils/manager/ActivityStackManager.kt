/*
 * Keeps a process-wide stack of live activities, bottom to top in the order addActivity was
 * called, and tells registered OnChangeListeners of each add and of each removal made with notify
 * set. The stack and the listener list are created only on the first add, so until then queries
 * return null or -1 and removals do nothing. Activities go in through addActivity and leave
 * through removeActivity or pop, and pop tells no listener.
 */
package com.valtemex.melody.utils.manager

import android.app.Activity
import com.valtemex.melody.ui.home.MainActivity
import java.util.Stack

object ActivityStackManager {

    private var mActivityStack: Stack<Activity>? = null

    private var mOnChangeListeners: MutableList<OnChangeListener>? = null

    /**
     * -1 means no activity was ever added, which is not the same as 0 for a stack emptied after
     * use.
     */
    val activityNums: Int
        get() = mActivityStack?.size ?: -1

    val activityStack: Stack<Activity>?
        @JvmName("activityStack") get() = getActivityStack()

    val topActivity: Activity?
        @JvmName("topActivity") get() = getTopActivity()

    /**
     * Hands out the live stack itself, so changes a caller makes to it reach no listener.
     */
    fun getActivityStack(): Stack<Activity>? {
        return mActivityStack
    }

    /**
     * Loops over the live listener list, so a listener must not add or remove listeners from
     * inside onAdd or onRemove.
     */
    private fun notifyActivityAdded(activity: Activity) {
        val listeners = mOnChangeListeners
        if (listeners == null) {
            return
        }
        for (listener in listeners) {
            listener.onAdd(activity)
        }
    }

    private fun notifyActivityRemoved(activity: Activity) {
        val listeners = mOnChangeListeners
        if (listeners == null) {
            return
        }
        for (listener in listeners) {
            listener.onRemove(activity)
        }
    }

    /**
     * Drops the top without notifying or finishing it; on an existing but empty stack Stack.pop
     * throws EmptyStackException.
     */
    fun pop() {
        mActivityStack?.pop()
    }

    /**
     * Scans from the bottom, so when several MainActivity instances are stacked the oldest is
     * returned.
     */
    fun getHome(): MainActivity? {
        mActivityStack?.forEach {
            if (it is MainActivity) {
                return it
            }
        }
        return null
    }


    fun addActivity(activity: Activity) {
        if (mActivityStack == null) {
            mActivityStack = Stack<Activity>()
        }
        mActivityStack!!.add(activity)
        notifyActivityAdded(activity)
    }

    fun addOnChangeListener(onChangeListener: OnChangeListener) {
        if (mOnChangeListeners == null) {
            mOnChangeListeners = ArrayList<OnChangeListener>()
        }
        mOnChangeListeners!!.add(onChangeListener)
    }

    fun clearOnChangeListener() {
        val listeners = mOnChangeListeners
        listeners?.clear()
    }

    /**
     * Same element as getTopActivity, but on an existing empty stack lastElement throws
     * NoSuchElementException instead of returning null.
     */
    fun currentActivity(): Activity? {
        val stack = mActivityStack
        return stack?.lastElement()
    }

    /**
     * Walks from top to bottom and returns the first hit by canonical class name: with filters [X]
     * and stack [A, X, B] (B on top), contains=true gives X and contains=false gives B.
     */
    fun findActivity(filters: List<String>, contains: Boolean): Activity? {
        val stack = mActivityStack ?: return null
        for (i in stack.indices.reversed()) {
            val activity = stack[i]
            val match = activity.javaClass.canonicalName in filters
            // a listed activity qualifies when contains is set, an unlisted one when it is not
            val condition = match == contains
            if (condition) {
                return activity
            }
        }
        return null
    }

    fun getTopActivity(): Activity? {
        val stack = mActivityStack ?: return null
        return if (stack.isEmpty()) null else stack.peek()

    }

    /**
     * Removal goes by equals, and the notify and finish flags act even when the activity was not
     * in the stack; listeners get onRemove before finish runs.
     */
    fun removeActivity(activity: Activity?, notify: Boolean, finish: Boolean) {
        if (activity == null) {
            return
        }
        if (mActivityStack == null) {
            return
        }
        mActivityStack!!.remove(activity)
        if (notify) {
            notifyActivityRemoved(activity)
        }
        if (finish) {
            activity.finish()
        }
    }

    fun removeOnChangeListener(onChangeListener: OnChangeListener?) {
        if (mOnChangeListeners == null) {
            return
        }
        mOnChangeListeners!!.remove(onChangeListener)
    }

    interface OnChangeListener {
        fun onAdd(activity: Activity?)

        fun onRemove(activity: Activity?)
    }
}
