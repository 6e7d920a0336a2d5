/*
 * Robolectric tests of the quick adapter through AppointmentTagAdapter in a 400 by 2000
 * RecyclerView: binding and clicks, removal, the empty view, and paging with a load-more row.
 * Every change to the data is followed by layout(), which runs pending main-looper work, measures
 * and lays the list out exactly, then runs the looper again, so view holders exist before rowText
 * or a click reads them.
 */
package com.valtemex.melody.weiget.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.appointment.AppointmentTagAdapter
import com.valtemex.melody.weiget.adapter.loadmore.DefaultLoadMoreView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseQuickAdapterTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with its own activity, list
     * and adapter.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
    private val adapter = AppointmentTagAdapter(activity)

    init {
        activity.setContentView(FrameLayout(activity).apply { addView(rv, 400, 2000) })
        rv.adapter = adapter
    }

    private fun layout() {
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 2000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! throws a NullPointerException when no holder is bound at that position, failing the
     * test at once.
     */
    private fun rowText(position: Int) =
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_tag).text.toString()

    @Test
    fun showsItsItemsAndReportsTheClickedOne() {
        adapter.setNewData(mutableListOf("pop", "rock", "jazz"))
        var clicked = -1
        adapter.setOnItemClickListener { _, _, position -> clicked = position }
        layout()

        assertEquals(listOf("pop", "rock", "jazz"), (0..2).map { rowText(it) })
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(2, clicked)

        adapter.remove("pop")
        layout()
        assertEquals("rock", rowText(0))
    }

    @Test
    fun emptyDataShowsTheEmptyViewInsteadOfRows() {
        val empty = View(activity)
        adapter.setEmptyView(empty)
        layout()
        // With no data the adapter counts one item, the empty view, at position 0.
        assertEquals(1, adapter.itemCount)
        assertTrue(rv.findViewHolderForAdapterPosition(0)!!.itemView === empty)

        adapter.setNewData(mutableListOf("pop"))
        layout()
        assertEquals("pop", rowText(0))
    }

    @Test
    fun pagesWithLoadMoreUntilTheEnd() {
        var requests = 0
        adapter.setOnLoadMoreListener({ requests++ }, rv)
        adapter.setNewData(mutableListOf("a", "b"))
        layout()
        // the load-more row came into view: one request, and none again while it is loading
        assertEquals(1, requests)
        assertEquals(DefaultLoadMoreView.STATUS_LOADING, adapter.loadMoreView.loadMoreStatus)
        layout()
        assertEquals(1, requests)

        adapter.addData(listOf("c"))
        adapter.loadMoreComplete()
        layout()
        assertEquals(listOf("a", "b", "c"), (0..2).map { rowText(it) })
        // Completing the page lets the load-more row, now at position 3, bind again and ask for
        // the next page, hence 2.
        assertEquals(2, requests)

        adapter.loadMoreFail()
        layout()
        // After a failed load, position 3 holds the load-more row in its failed state; clicking it
        // is expected to retry, raising requests to 3.
        rv.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        layout()
        assertEquals(3, requests)

        adapter.loadMoreEnd()
        layout()
        val endRow = rv.findViewHolderForAdapterPosition(3)!!.itemView as TextView
        assertEquals(activity.getString(R.string.load_more_end), endRow.text.toString())
        assertEquals(3, requests)

        // loadMoreEnd(true) is expected to drop the end row entirely, leaving only the three data
        // rows.
        adapter.loadMoreEnd(true)
        layout()
        assertEquals(3, adapter.itemCount)
    }
}
