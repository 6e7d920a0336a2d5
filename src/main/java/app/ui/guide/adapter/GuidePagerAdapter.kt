/*
 * Onboarding pager adapter with four pages built from one layout. Each page's next button forwards
 * single clicks to the replaceable onNextClick callback, which does nothing until a caller assigns
 * it.
 */
package app.ui.guide.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.R
import com.valtemex.melody.utils.extension.setOnSingleClickListener

/**
 * 用户引导化
 *
 */
class GuidePagerAdapter(context: Context): RecyclerView.Adapter<GuidePagerAdapter.GuideViewHolder>() {

    private val appContext = context
    var onNextClick: (() -> Unit) = ChatNoOpAction

    object ChatNoOpAction: (() -> Unit) {
        override fun invoke() {}
    }

    /**
     * Fixed at 4 regardless of any data; onBindViewHolder uses itemCount - 1 to find the last
     * page.
     */
    override fun getItemCount(): Int = 4

    fun getContext() = appContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val view = LayoutInflater.from(appContext).inflate(
             R.layout.item_guide_pager,
            parent,
            false
        )

        // The listener is attached once per created view and reads onNextClick at click time, so
        // assigning the callback after views exist still takes effect.
        val next_btn = view.findViewById<TextView>(R.id.tv_next_btn)
        next_btn.setOnSingleClickListener {
            onNextClick.invoke()
        }

        return GuideViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        // Only the last page, index 3 of 4, shows the next button; other pages hide it, since
        // recycled holders may carry the visible state from the last page.
        if (position == itemCount - 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_next_btn).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_next_btn).visibility = View.GONE
        }
    }

    class GuideViewHolder(item: View): RecyclerView.ViewHolder(item)
}
