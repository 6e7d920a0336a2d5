package com.valtemex.melody.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A list in which every added element is removed again after timeout ms on the main thread.
 */
class RemovingArrayList<E>(private val timeout: Long):ArrayList<E>() {
    private val jobs = ArrayList<Job>()

    override fun add(element: E): Boolean {
        // removes the element again once the timeout has passed
        val job = GlobalScope.launch(Dispatchers.Main){
            delay(timeout)
            // This removes the first equal element, so with duplicates the earlier-added copy goes
            // first.
            this@RemovingArrayList.remove(element)
        }
        jobs.add(job)
        job.invokeOnCompletion { jobs.remove(job) }
        return super.add(element)
    }

    @JvmName("sizeNow") fun getSize() = super.size

    override fun removeAt(index: Int): E {
        return super.removeAt(index)
    }

    /**
     * Cancels pending removals only; the elements already in the list stay there and the job list
     * is cleared.
     */
    fun release(){
        jobs.toList().forEach {
            if (!it.isCancelled) it.cancel()
        }
        jobs.clear()
    }
}
