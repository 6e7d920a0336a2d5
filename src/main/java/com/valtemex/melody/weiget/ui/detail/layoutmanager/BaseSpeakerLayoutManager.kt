/*
 * Shared layout pass for the speaker layout managers. Each pass detaches all current children into
 * scrap, lets the subclass's layoutItems re-add views through the recycler, and then recycles
 * whatever scrap was not reused.
 */
package com.valtemex.melody.weiget.ui.detail.layoutmanager

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSpeakerLayoutManager : RecyclerView.LayoutManager() {

    /**
     * Set in onAttachedToWindow. Subclasses read its width and height, falling back to 0 while it
     * is null.
     */
    var recyclerView: RecyclerView? = null

    abstract fun layoutItems(recycler: RecyclerView.Recycler?, state: RecyclerView.State?)

    /**
     * Walks the scrap list from the last entry down, so recycling an entry does not shift the
     * indices still to visit.
     */
    private fun removeScrapViews(recycler: RecyclerView.Recycler) {
        val scrapViewHolders = recycler.scrapList
        for (i in scrapViewHolders.size - 1 downTo 0) {
            removeAndRecycleView(scrapViewHolders[i].itemView, recycler)
        }
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (null == recycler) {
            return
        }

        detachAndScrapAttachedViews(recycler)
        // An empty adapter clears every view and skips layoutItems. A null state does not compare
        // equal to 0, so it goes on to layoutItems.
        if (state?.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        Log.i("TAG", "layout Children = ${state?.itemCount}")

        layoutItems(recycler, state)

        removeScrapViews(recycler)
    }

}
