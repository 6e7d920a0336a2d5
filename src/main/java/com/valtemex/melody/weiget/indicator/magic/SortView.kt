/*
 * Image view that shows an icon for one of three sort states. Assigning currentState swaps the
 * drawable through its setter. toggleSortOrder moves only between descending and ascending, and
 * reset returns to the default icon.
 */
package com.valtemex.melody.weiget.indicator.magic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.valtemex.melody.R

class SortView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The initializer bypasses the setter, so no sort icon is set until the first assignment.
     */
    var currentState = SortOrder.DEFAULT
        set(value) {
            field = value
            updateIcon(value)
        }

    private fun updateIcon(state: SortOrder) {
        when(state) {
            SortOrder.DEFAULT -> setImageResource(R.mipmap.ic_sort_default)
            SortOrder.SORT_DESC -> setImageResource(R.mipmap.ic_desc)
            SortOrder.SORT_ASC -> setImageResource(R.mipmap.ic_asc)
        }
    }

    fun reset() {
        currentState = SortOrder.DEFAULT
    }

    fun toggleSortOrder() : SortOrder {
        // From DEFAULT, the first toggle gives SORT_DESC, then SORT_ASC, then SORT_DESC again.
        // DEFAULT comes back only through reset.
        currentState = if (currentState == SortOrder.SORT_DESC) SortOrder.SORT_ASC else SortOrder.SORT_DESC
        return currentState
    }


    enum class SortOrder {
        DEFAULT,
        SORT_ASC,
        SORT_DESC
    }
}
