/*
 * Checks how BaseListFragment3 shows first-page results, using a small subclass that lists strings
 * with AppointmentTagAdapter. The fragment is attached to a plain AppCompatActivity with
 * commitNow, so its view exists as soon as the test instance is built. Results are fed straight
 * into handleSuccess and finishRefresh with no network, and layout() sizes the RecyclerView and
 * idles the looper so that view holders exist.
 */
package app.ui.base

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.R
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.adapter.appointment.AppointmentTagAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseListFragment3Test {

    /**
     * initData does nothing, so no page loads by itself and the tests supply the results.
     */
    class TagListFragment : BaseListFragment3<String>() {
        override fun initData() {}
        override fun createAdapter(): BaseQuickAdapter<String, BaseQuickViewHolder> = AppointmentTagAdapter(requireContext())
        override fun getFragmentName() = "TagListFragment"
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fragment = TagListFragment().also {
        // commitNow adds the fragment at once, so requireView() works in every test without idling
        // first.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun layout(): RecyclerView {
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv)
        // Exact 480×800 specs; without measure and layout the RecyclerView binds no view holders
        // to look up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        shadowOf(Looper.getMainLooper()).idle()
        return rv
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyViewAndAFullOneItsItems() {
        fragment.handleSuccess(emptyList(), false)
        val empty = fragment.adapter.emptyViewLayout
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(fragment.getString(R.string.no_data), empty.findViewById<TextView>(R.id.tv_empty).text.toString())
        // With no items, the adapter's empty layout is the only row, at position 0.
        assertEquals(empty, layout().findViewHolderForAdapterPosition(0)!!.itemView)

        fragment.onRefresh()
        // After the refresh, two items replace the empty view, and page is then expected to read
        // 2.
        fragment.handleSuccess(listOf("pop", "rock"), true)
        val rv = layout()
        assertEquals(listOf("pop", "rock"), (0..1).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_tag).text.toString()
        })
        assertEquals(2, fragment.page)
    }

    @Test
    fun aFailedFirstPageShowsTheErrorText() {
        // finishRefresh with nothing loaded is expected to show list_net_error in the empty view.
        fragment.finishRefresh()
        val empty = fragment.adapter.emptyViewLayout
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(fragment.getString(R.string.list_net_error), empty.findViewById<TextView>(R.id.tv_empty).text.toString())
    }
}
