/*
 * Shows a list of strings in a vertical list that fills this layout, with every row given the same
 * share of the layout's height. `setItems` divides the view's current `height` by the number of
 * items and passes both to `ItemAdapter`, then refreshes the whole list. `ItemAdapter` keeps that
 * height and applies it to each row it binds. Because the height is read when `setItems` runs,
 * call it after the view has been laid out.
 */
package com.valtemex.melody.ui.bonus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.R

class AverageRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created in code and added as the only child, so this layout has no XML of its own.
     */
    private val recyclerView = RecyclerView(context)
    private val adapter = ItemAdapter(listOf())

    init {
        // The list is disabled, so it is meant for display rather than interaction.
        recyclerView.isEnabled = false
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(recyclerView)
        recyclerView.adapter = adapter

    }

    /**
     * A null or empty list returns early and leaves the current rows as they are. For example, a
     * height of 600 px with 4 items gives 150 px per row. Integer division drops any remainder, so
     * 601 px still gives 150 px rows and leaves 1 px unused.
     */
    fun setItems(items: List<String>?) {
        if (items == null) return
        //在这里就可以算出子项的高度
        if (items.isEmpty()) return
        adapter.updateItems(items, (height / items.size))
        adapter.notifyDataSetChanged()
    }


    /**
     * Holds the strings and one shared row height that `onBindViewHolder` applies to every row.
     */
    class ItemAdapter(private var items: List<String>) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        private var itemHeight = 0

        fun setItemHeight(height: Int) {
            itemHeight = height
        }

        fun getItemHeight(): Int {
            return itemHeight
        }

        /**
         * Replaces the list and the height together but does not notify the list; the caller must
         * call `notifyDataSetChanged` afterwards.
         */
        fun updateItems(items: List<String>, height: Int) {
            this.items = items
            this.itemHeight = height
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            /**
             * The row is inflated against `parent` without attaching it, which gives the row
             * layout params that `onBindViewHolder` can then resize.
             */
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_benifit, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // 设置 ViewHolder 的高度为子项的高度
            val layoutParams = holder.itemView.layoutParams
            // Every row gets the same fixed height, overriding whatever height the row layout
            // declares.
            layoutParams.height = itemHeight

            // 设置数据
            holder.itemView.findViewById<TextView>(R.id.tv).text = items[position]
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }


}
