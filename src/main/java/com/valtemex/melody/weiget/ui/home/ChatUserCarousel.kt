/*
 * Shows a row of user avatars in a ConstraintLayout Carousel and, when there are more than three,
 * advances it by one item at random intervals. setUserDatas passes avatar urls to setDatas, which
 * pads the list, installs the adapter and restarts the timer coroutine. The adapter reads the
 * shared list on each populate. The coroutine runs in its own Main scope, so onDetachedFromWindow
 * cancels it, and onAttachedToWindow starts it again when there is data and no job is running.
 */
package com.valtemex.melody.weiget.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Carousel
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.UserBean
import com.valtemex.melody.utils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.random.Random

//群友用户 头像的Carousel
class ChatUserCarousel : FrameLayout {
    constructor(context: Context) : super(context) {
        addView(
            inflate(
                context,
                R.layout.layout_chat_user_carousel, null
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(
            inflate(
                context,
                R.layout.layout_chat_user_carousel, null
            )
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addView(
            inflate(
                context,
                R.layout.layout_chat_user_carousel, null
            )
        )
    }

    val viewCache = mutableMapOf<Int, View>()
    var runJob: Job? = null
    val list = arrayListOf<String>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (list.isNotEmpty() && runJob?.isActive != true) {
            startRandom()
        }
    }

    override fun onDetachedFromWindow() {
        runJob?.cancel()
        runJob = null
        super.onDetachedFromWindow()
    }


    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            findViewById(viewId) ?: return null
        }
    }


    private fun setupAdapter() {
        findCachedView(R.id.carousel)?.let { carousel ->
            (carousel as Carousel?)?.apply {

                setAdapter(object : Carousel.Adapter {
                    override fun onNewItem(index: Int) {

                    }

                    override fun populate(view: View?, position: Int) {
                        // With up to three urls, each slot takes the url at its own view index
                        // from indexOfId instead of the position: after padding, a single url
                        // gives it plus two empty strings, so iv_2 and iv_3 are cleared.
                        if (list.size <= 3) {
                            val index = indexOfId(view?.id ?: 0)
                            val url = list.getOrNull(index) ?: ""
                            if (url.isEmpty()) {
                                (view as? ImageView)?.setImageResource(0)
                            } else {
                                ImageUtils.loadAvatarWithBorder(url, view as ImageView)
                            }

                        } else {
                            // Past three, positions wrap over the list: with five urls, position 7
                            // loads list[2].
                            ImageUtils.loadAvatarWithBorder(list[position % list.size], view as ImageView)
                        }
                    }

                    override fun count(): Int {
                        if (list.size <= 3) {
                            return list.size
                        }
                        // Int.MAX_VALUE lets the carousel keep advancing without reaching an end,
                        // while populate maps every position back into the list.
                        return Int.MAX_VALUE
                    }
                })
                // Exceptions from refresh are swallowed, and the carousel stays as it was.
                runCatching {
                    refresh()
                }
            }
        }
    }

    private fun startRandom() {
        // Cancelling first keeps at most one timer running per view.
        runJob?.cancel()
        runJob = CoroutineScope(Dispatchers.Main).launch {
            // nextLong's upper bound is exclusive, so each wait lasts 2000 to 4999 ms.
            val firstDelay = Random.nextLong(2000, 5000)
            if (!isActive) return@launch
            delay(firstDelay)
            while (true) {
                // Lists of three or fewer stay still, while the loop keeps ticking.
                if (list.size > 3) {
                    runCatching {
                        (findCachedView(R.id.carousel) as Carousel?)?.let {
                            it.transitionToIndex(it.currentIndex + 1, 400)
                        }
                    }

                }
                val nextDelay = Random.nextLong(2000, 5000)
                if (!isActive) return@launch
                delay(nextDelay)
            }
        }
    }


    fun setDatas(urls: List<String>) {
        list.clear()
        list.addAll(urls)
        // Padding to three keeps one entry for each fixed avatar slot, which the three-or-fewer
        // adapter branch indexes by view id.
        if (list.size < 3) {
            repeat(3 - list.size) {
                list.add("")
            }
        }
        setupAdapter()
        startRandom()
    }


    /**
     * Maps avatar view ids to list indices; any id other than iv_2 and iv_3, including 0 for a
     * null view, selects index 0.
     */
    fun indexOfId(id: Int): Int {
        return when (id) {
            R.id.iv_2 -> {
                1
            }

            R.id.iv_3 -> {
                2
            }

            else -> {
                0
            }
        }
    }


    var originUsers = arrayListOf<UserBean>()

    fun setUserDatas(users: List<UserBean>) {
        val ids = originUsers.map { it.userId }
        val us = users.map { it.userId }
        // Skips when the new ids are the ones already shown, so a reordered list keeps the
        // current avatars.
        if (ids.size == us.size && ids.containsAll(us)) {
            return
        }
        originUsers.clear()
        originUsers.addAll(users)
        setDatas(originUsers.map { it.avatar })
    }
}
