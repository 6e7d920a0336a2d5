/*
 * Defines the states a list placeholder must present: empty, error and refresh buttons.
 */
package com.valtemex.melody.weiget.adapter

interface IEmpty {
    fun showEmpty()

    fun showEmptyText(show: Boolean)

    fun rearrangePos()

    fun showError()

    fun showRefreshBtn(show: Boolean)

    fun showRefreshSmallBtn(show: Boolean)
}
