/*
 * Shows three guide images in a swipeable pager, with a button that steps forward through them.
 * currentPage is shared by the page listener, which sets it on swipes, and the button, which
 * increments it and scrolls the pager. On the last page the button stores KEY_HAS_SHOW_AI_GUIDE as
 * true, routes on through Routers.loginToHome and closes the screen.
 */
package com.valtemex.melody.ui.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valtemex.melody.R
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.router.Routers

@Route(path = "/app/ai-guide")
class AiGuideActivity : BaseActivity() {
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    var currentPage = 0;
    private val guideImages = listOf(R.mipmap.guide1,R.mipmap.guide2,R.mipmap.guide3)
    /**
     * Each page is a bare ImageView created on demand. The view itself is returned as the page
     * key, so isViewFromObject can compare it directly and destroyItem can remove it by casting
     * back to View.
     */
    inner class GuidePagerAdapter(private val context: Context, private val images: List<Int>) : PagerAdapter() {
        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)
            imageView.setImageResource(images[position])
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (findCachedView(R.id.vp_guide) as ViewPager).adapter = GuidePagerAdapter(this, guideImages)
        (findCachedView(R.id.vp_guide) as ViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position;
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        (findCachedView(R.id.button) as Button).setOnClickListener {
            // The literal 2 is the last index only while guideImages holds three entries. Taps
            // starting from page 0 move to 1, then to 2, and the third tap saves the flag and
            // leaves.
            if(currentPage == 2) {
                KVPrefs.putBoolean("KEY_HAS_SHOW_AI_GUIDE",true)
                Routers.loginToHome(this@AiGuideActivity)
                finish()
            } else {
                currentPage ++
                (findCachedView(R.id.vp_guide) as ViewPager).setCurrentItem(currentPage,true)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_ai_guide
    }

    override fun clearViewCache() {
        this.viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        val view = viewCache[id] ?: findViewById(id)
        if (view != null) {
            viewCache[id] = view
            return view
        }
        return null
    }
}
