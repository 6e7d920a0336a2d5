/*
 * Gives the base adapter layout 0 and instead maps each item's type to a layout registered through
 * addItemType. When creating a row, the base adapter reads the type from getDefItemViewType and
 * the layout from getLayoutId.
 */
package com.valtemex.melody.weiget.adapter

import android.content.Context
import android.util.SparseIntArray
import androidx.annotation.LayoutRes
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity

/**
 * An adapter whose row layout follows each item's type, as registered with addItemType.
 */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, K : BaseQuickViewHolder>(
    context: Context,
    dataList: MutableList<T>
) : BaseQuickAdapter<T, K>(context, 0, dataList) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].type

    /**
     * An unregistered type gives 0 from SparseIntArray.get, so every type in the data must be
     * registered before its rows are created.
     */
    override fun getLayoutId(viewType: Int): Int = layouts.get(viewType)
}
