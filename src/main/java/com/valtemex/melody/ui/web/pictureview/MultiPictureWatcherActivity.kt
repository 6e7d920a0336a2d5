/*
 * Shows several pictures as swipeable pages. initViews reads a PictureWatchList and a start index
 * from the intent. setupViewPager builds one PictureWatcherFragment per picture URL, passing the
 * URL in the fragment's arguments. The fragments go into a ViewPager through WatchPagerAdapter,
 * and the start page is selected in a posted runnable once the adapter is attached.
 */
package com.valtemex.melody.ui.web.pictureview

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_multi_picture_watcher.*
import app.codes.ExtraKeys
import app.ui.base.BaseFragment
import app.ui.pictureview.PictureWatcherFragment

/**
 * 多图查看界面
 */
@Route(path = "/app/multi/picture")
class MultiPictureWatcherActivity : BaseActivity() {
    override fun getLayoutRes(): Int {
        return R.layout.activity_multi_picture_watcher
    }

    private var pictureWatchList: PictureWatchList? = null
    private var currIndex:Int = 0
    private var fragments: MutableList<BaseFragment> = ArrayList()


    private fun setupViewPager() {
            if(vp_multi_pic == null) return
            // Clearing first means calling setup again rebuilds the pages instead of adding
            // duplicates.
            fragments.clear()
            //设置数据
            pictureWatchList?.pictures?.forEach {
                val fragment = PictureWatcherFragment()
                val data = Bundle()
                data.putString(ExtraKeys.picUrlKey,it)
                fragment.arguments = data
                fragments.add(fragment)
            }
        vp_multi_pic?.adapter = WatchPagerAdapter(fragments)
        // Selecting the page is deferred to the view's message queue so it runs after the new
        // adapter is in place. ViewPager clamps an index outside 0..count-1 to the nearest page.
        vp_multi_pic?.post(Runnable { restoreCurrentItem(this) })
        // Keeps one page on each side of the current one alive.
        vp_multi_pic.offscreenPageLimit = 1
    }

    private fun restoreCurrentItem(activity: MultiPictureWatcherActivity) {
        activity.vp_multi_pic.setCurrentItem(activity.currIndex)
    }

    override fun initViews() {
        super.initViews()
        pictureWatchList = intent.getParcelableExtra(ExtraKeys.picMultiArrKey)
        // Defaults to the first picture when no position extra is sent.
        currIndex = intent.getIntExtra(ExtraKeys.picPosKey,0)
        pictureWatchList?.pictures?.forEach { url->
            Log.e("watcher","doInit: url is:$url")
        }
        Log.e("watcher","doInit: str -- url change: $currIndex")
        setupViewPager()
    }


    /**
     * The class is inner so it can use the activity's supportFragmentManager. It returns the
     * prebuilt fragment instances by position rather than creating new ones.
     */
    inner class WatchPagerAdapter(val fragments: List<BaseFragment>) :
        FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun isInflateBase(): Boolean {
        return true
    }

}
