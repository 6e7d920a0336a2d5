/*
 * Collects an event name, a map of parameters and a list of destination types, then hands itself
 * to TrackingHelper.track. Each addParams and with call returns the same builder, so calls can be
 * chained. Before delegating, track adds Firebase to the types if it is missing. Any throwable
 * from the delegation is printed rather than thrown.
 */
package com.valtemex.melody.utils.tracking

import java.util.HashMap

class TrackingBuilder(val eventName: String) {
    private val mParams = HashMap<String, Any>()
    private val mTypeList = mutableListOf<TrackingType>()

    fun addParams(key: String, value: String?): TrackingBuilder {
        try {
            // A null value is skipped, so an earlier entry under the same key stays in place.
            value ?: return this
            mParams[key] = value
        } catch (e: Throwable) {
        }
        return this
    }

    fun allParams(): Map<String, Any> = mParams

    fun addParams(key: String, value: Long): TrackingBuilder {
        try {
            mParams[key] = value
        } catch (e: Throwable) {
        }
        return this
    }

    fun addParams(key: String, value: Int): TrackingBuilder {
        try {
            mParams[key] = value
        } catch (e: Throwable) {
        }
        return this
    }

    fun with(type: TrackingType): TrackingBuilder {
        mTypeList.add(type)
        return this
    }

    fun contains(type: TrackingType): Boolean {
        return mTypeList.contains(type)
    }

    fun track() {
        try {
            // Because of this step, an event built without any with call still goes to Firebase.
            if (!mTypeList.contains(TrackingType.Firebase))
                mTypeList.add(TrackingType.Firebase)

            TrackingHelper.track(this)
        } catch (e: Throwable) {
            (e as java.lang.Throwable).printStackTrace()
        }
    }
}
