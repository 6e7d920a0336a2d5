/*
 * Shows avatar URLs in a ConstraintLayout Carousel with four bubble images overlaid. setUserDatas
 * skips unchanged user sets and passes avatars to setDatas, which pads the list, rebinds the
 * adapter and restarts a Main-dispatcher loop. Every 2 to 5 s that loop advances the carousel when
 * there are more than four avatars and, half the time, shows one bubble for 2 s. The adapter and
 * both coroutines share list and currentShowingBubbleIndex; the coroutines run in standalone
 * scopes and stop only when setDatas or detach cancels them.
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

class RoomUserCarousel : FrameLayout {
    constructor(context: Context): super(context){
        addView(FrameLayout.inflate(context, R.layout.layout_room_user_carousel,null))
    }
    constructor(context: Context,attributeSet: AttributeSet?): super(context,attributeSet){
        addView(FrameLayout.inflate(context, R.layout.layout_room_user_carousel,null))
    }
    constructor(context: Context,attributeSet: AttributeSet?,defaultStyle: Int): super(context,attributeSet,defaultStyle){
        addView(FrameLayout.inflate(context, R.layout.layout_room_user_carousel,null))
    }
    private val viewCache = mutableMapOf<Int, View>()
    fun clearViewCache() = viewCache.clear()
    fun getCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    var runJob: Job? = null
    var bubbleJob: Job? = null
    /**
     * Index 0..3 of the bubble shown; onNewItem moves it and the bubble coroutine reads it when
     * hiding.
     */
    var currentShowingBubbleIndex = 0

    /**
     * Avatar URLs padded with empty strings to at least four; an empty entry means an unused slot.
     */
    var list: ArrayList<String> = ArrayList()
    private fun getBubbleView(index: Int): ImageView {
        return when (index) {
            0 -> getCachedView(R.id.iv_bubble_1)
            1 -> getCachedView(R.id.iv_bubble_2)
            2 -> getCachedView(R.id.iv_bubble_3)
            else -> getCachedView(R.id.iv_bubble_4)
        } as ImageView
    }

    // 隐藏所有气泡
    private fun hideAllBubbles() {
        (getCachedView(R.id.iv_bubble_1) as ImageView).alpha = 0f
        (getCachedView(R.id.iv_bubble_2) as ImageView).alpha = 0f
        (getCachedView(R.id.iv_bubble_3) as ImageView).alpha = 0f
        (getCachedView(R.id.iv_bubble_4) as ImageView).alpha = 0f
    }
    var originUsers = ArrayList<UserBean>()

    private fun setupCarousel(){
        // A missing carousel skips setup; a view of another type would throw at the cast.
        getCachedView(R.id.carousel)?.let { it as Carousel }?.let {
            it.setAdapter(object : Carousel.Adapter {
                override fun count(): Int {
                    // After padding the size is at least four, so this branch means exactly four
                    // fixed slots; larger lists report Int.MAX_VALUE so the carousel can advance
                    // endlessly.
                    return if (list.size <= 4){
                        list.size
                    }else{
                        Int.MAX_VALUE
                    }
                }

                override fun populate(view: View?, index: Int) {
                    // Fixed slots pick the URL by view id, not index; otherwise the index wraps,
                    // e.g. six URLs and index 13 give list[1].
                    if (list.size <= 4){
                        // 在列表中的位置
                        val indexOf = indexForBubbleId(view?.id?:0)
                        val url = if (indexOf < 0 || indexOf > list.lastIndex) "" else list[indexOf]
                        if (url.isEmpty()){
                            (view as? ImageView)?.setImageResource(0)
                        }else {
                            ImageUtils.loadAvatarWithBorder(list[indexOf], view as ImageView)
                        }
                    }else{
                        ImageUtils.loadAvatarWithBorder(list[index % list.size], view as ImageView)
                    }
                }

                override fun onNewItem(index: Int) {
                    val bubble = getBubbleView(currentShowingBubbleIndex)
                    bubble.alpha = 0f

                    // Bubbles 0 and 1 hand over to the next bubble when the carousel moves;
                    // bubbles 2 and 3 are only hidden.
                    if (currentShowingBubbleIndex < 2) {
                        currentShowingBubbleIndex++
                        getBubbleView(currentShowingBubbleIndex).alpha = 1f
                    }
                }

            })
            runCatching {it.refresh()}
        }
    }

    // 挂起函数，处理气泡显示
    private suspend fun showRandomBubble() {
        val filterNot = this.list.filter { it.isNotEmpty() }
        // With fewer than four real URLs, bubbles are limited to slots before the first empty one:
        // ["a","b","",""] gives indexOfFirst 2 and a pick of 0 or 1. If the first entry is empty,
        // or none is, no bubble is shown.
        val randomBubble = if (filterNot.size < 4){
            val indexOfFirst = list.indexOfFirst { it.isEmpty() }
            val maxValue = when {
                indexOfFirst in 1..3 -> indexOfFirst
                indexOfFirst > 3 -> 3
                else -> return
            }
            Random.nextInt(0, maxValue)
        }else{
            Random.nextInt(0, 4)
        }
        val bubble = getBubbleView(randomBubble)
        currentShowingBubbleIndex = randomBubble

        bubbleJob = CoroutineScope(Dispatchers.Main).launch {
            // 隐藏所有气泡
            hideAllBubbles()

            // 显示随机气泡
            bubble.alpha = 1f
            delay(2000)
            // Hides whichever bubble is current after the 2 s, which onNewItem may have moved.
            getBubbleView(currentShowingBubbleIndex).alpha = 0f
        }

    }

    // 随机间隔滚动轮播，并随机显示气泡
    private fun startRandom() {
        runJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                // The upper bound is exclusive, giving 2000 to 4999 ms.
                val delayMillis = Random.nextLong(2000, 5000)
                delay(delayMillis)
                if (list.size > 4){
                    // Transition failures are swallowed so the loop keeps running.
                    runCatching { getCachedView(R.id.carousel).let { it as? Carousel }?.apply {
                        transitionToIndex(this.getCurrentIndex() +1, 400);
                    } }
                }
                if (Random.nextBoolean()){
                    showRandomBubble()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isActive check covers both a null and a finished job, so a loop already started by
        // setDatas is not doubled.
        if (list.isNotEmpty() && runJob?.isActive != true) {
            startRandom()
        }
    }

    override fun onDetachedFromWindow() {
        runJob?.cancel()
        bubbleJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Any id other than these three, including 0 for a null view, gives slot 0.
     */
    fun indexForBubbleId(id: Int) : Int{
        when(id){
            R.id.iv_2 -> {return 1 }
            R.id.iv_3 -> {return 2 }
            R.id.iv_4 -> {return 3 }
            else -> {
                return 0
            }
        }
    }

    fun setDatas(list: List<String>){
        this.list.clear()
        this.list.addAll(list)
        // Example: two URLs become ["a","b","",""].
        if (this.list.size < 4){
            repeat(4-this.list.size){
                this.list.add("")
            }
        }
        // Both jobs are cancelled before restarting so only one loop runs; the loop starts even
        // while detached.
        runJob?.cancel() // 暂停
        bubbleJob?.cancel()
        setupCarousel()
        startRandom()
    }

    fun setUserDatas(users: List<UserBean>){
        // Only size and membership are compared, so [1,1,2] against [1,2,2] counts as unchanged,
        // and two empty lists return without touching the carousel.
        val originIds = this.originUsers.map { it.userId }
        val first = users.map { it.userId }
        // Skips the update when the incoming ids match the known ones, so a reordering of the same
        // users keeps the current avatars.
        if (originIds.size == first.size && originIds.containsAll(first)){
            return
        }

        originUsers.clear()
        originUsers.addAll(users)
        val avatars = originUsers.map { it.avatar }


        setDatas(avatars)




    }
}
