package com.valtemex.melody.weiget.adapter.entity

/**
 * An item of a BaseMultiItemQuickAdapter; type picks the row layout (also read from JSON).
 */
open class MultiItemEntity(var type: Int = 0)
