/*
 * Supplies a fixed list of fragments to a pager, with one page per list entry, shown in list
 * order.
 */
package app.feed.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager, val list: List<Fragment>) :
    FragmentPagerAdapter(fm) {
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]

}
