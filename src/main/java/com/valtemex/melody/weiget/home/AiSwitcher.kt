/*
 * Hosts two bars inside one FrameLayout: a compact bar with the selected AI user's nickname and
 * avatar, and a wider 110dp bar with a horizontal list of recent AI users that starts hidden. Mode
 * lives in the bound AiViewModel's status (NORMAL, LOADING, WAITING). Message binding and reset
 * calls move that status and animate the compact bar's colour, width and label. refresh reads up
 * to four recent users from the local database; when it finds fewer, it asks the view model to
 * load more, and updateUserList tops the list up to four. bindViewModel must run before initView,
 * refresh or any mode switch, since all of them read mAiViewModel.
 */
package com.valtemex.melody.weiget.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean
import com.valtemex.melody.ui.home.MainActivity
import com.valtemex.melody.utils.DisplayUtil
import com.valtemex.melody.utils.db.ai.toUserInfo
import com.valtemex.melody.utils.extension.loadAvatar
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.manager.ActivityStackManager
import ai.image.ui.WebViewFragment
import ai.viewmodel.coroutines.AiViewModel
import app.codes.ExtraKeys
import app.ui.switcher.adapter.SwitcherState
import app.ui.switcher.adapter.SwitcherUserAdapter
import com.valtemex.melody.utils.DensityUtil
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiSwitcher : FrameLayout {
    /**
     * Reading this before bindViewModel throws UninitializedPropertyAccessException.
     */
    lateinit var mAiViewModel: AiViewModel
    /**
     * Set by refresh only when the database returns fewer than four users; a full list of four
     * leaves the previous value in place.
     */
    var tempDBDataList: List<UserInfo>? = null
    /**
     * Selected user; while null, initView returns at once and nothing is bound.
     */
    var mUserInfo: UserInfo? = null
    /**
     * Kept so that a new colour/label transition can cancel the one still running.
     */
    var mChangeAnim: ValueAnimator? = null
    /**
     * Highest message id accepted by onMessageBound; resetMessageState puts it back to 0, so after
     * a reset any positive id is accepted.
     */
    var mBindMessageId = 0L
    /**
     * Filled lazily by findViewByCache and getCachedView; entries stay until clearViewCache, and
     * ids that are not found are not stored.
     */
    val viewCache = mutableMapOf<Int, View>()
    private val logTag = "AiSwitcher"

    /**
     * Later lookups go back to findViewById and refill the cache.
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 根据ID查找View，若缓存区域无缓存，则调用View.findViewById(@id)查找，若无此View，返回null
     */
    fun getCachedView(id: Int): View? {
        // The return inside the lambda leaves getCachedView itself, so a missing id returns null
        // and getOrPut stores nothing for it.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    /**
     * Keyed by the selected user's id, or 0 without a user: it holds the last bound message id, or
     * -1 after resetMessageState.
     */
    var mStateMap = HashMap<Long, Long>()
    /**
     * Called after an item click, once setCurrentUser and the collapse animation have started.
     */
    var onSelected: (UserInfo) -> Unit = { }
    var onMore: () -> Unit = {}
    var mViewShrink: View? = null
    var mViewExpend: View? = null

    /**
     * Each visible slot is 64dp; from four items on, three full slots plus a 56dp part slot are
     * shown. For example, 2 items give 128dp, and 5 items give 192 + 56 = 248dp. 0 gives 0.
     */
    private fun calcListWidth(size: Int): Int {
        return if (size < 4) {
            DensityUtil.dpToPx(64) * size
        } else {
            DensityUtil.dpToPx(64) * 3 + DensityUtil.dpToPx(56)
        }
    }

    /**
     * Runs before any user is set, so the initView call here returns early. Binding happens later,
     * on attach or in setCurrentUser.
     */
    constructor(context: Context) : super(context) {
        mViewShrink = inflate(getContext(), R.layout.layout_chat_ai_switch_bar, null)
        mViewExpend = inflate(getContext(), R.layout.layout_chat_ai_expended_bar, null)
        addView(
            mViewShrink,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL
            }
        )
        addView(mViewExpend, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(110)).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL
        })
        mViewExpend?.visibility = View.GONE
        initView()
    }

    /**
     * Same setup as the one-argument constructor; used when inflating from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mViewShrink = inflate(getContext(), R.layout.layout_chat_ai_switch_bar, null)
        mViewExpend = inflate(getContext(), R.layout.layout_chat_ai_expended_bar, null)
        addView(
            mViewShrink,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL
            }
        )
        addView(mViewExpend, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(110)).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL
        })
        mViewExpend?.visibility = View.GONE
        initView()
    }

    /**
     * Same setup again, with a default style attribute passed through to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mViewShrink = inflate(getContext(), R.layout.layout_chat_ai_switch_bar, null)
        mViewExpend = inflate(getContext(), R.layout.layout_chat_ai_expended_bar, null)
        addView(
            mViewShrink,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL
            }
        )
        addView(mViewExpend, LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(110)).apply {
            this.gravity = Gravity.CENTER_HORIZONTAL
        })
        mViewExpend?.visibility = View.GONE

        initView()
    }


    /**
     * Animates over 500ms. The background goes from startColor to endColor, the label width grows
     * linearly by the measured text width difference, and the label fades out and back in. The new
     * text is swapped in at the midpoint. Does nothing if the layout has no ll_bg.
     */
    private fun animateSwitchBar(startColor: Int, endColor: Int, text: String) {
        if (findViewByCache<LinearLayout>(R.id.ll_bg) == null) return

        // A fresh 20dp rounded drawable is built on each call; the update listener changes this
        // instance directly.
        val bgDrawable = GradientDrawable().apply {
            this.cornerRadius = DensityUtil.dpToPx(20f)

            this.color = ColorStateList.valueOf(startColor)
        }
        findViewByCache<LinearLayout>(R.id.ll_bg)?.background = bgDrawable

        // Assumes tv_switch_desc exists whenever ll_bg does.
        val paint = findViewByCache<TextView>(R.id.tv_switch_desc)!!.paint
        // Positive when the new text is wider. For example, current 80px and new 120px gives 40px,
        // so at fraction 0.5 the width is viewWidth + 20.
        val deltaWidth = paint.measureText(text) - paint.measureText(
            findViewByCache<TextView>(R.id.tv_switch_desc)!!.text.toString()
        )
        val viewWidth = findViewByCache<TextView>(R.id.tv_switch_desc)!!.width

        // Android's cancel also calls the old animator's onAnimationEnd, which sets that
        // animator's target text and restores WRAP_CONTENT before the new one starts.
        mChangeAnim?.cancel()
        // Captured by the update listener so the text is assigned only once per animation.
        var setText = false
        mChangeAnim = ValueAnimator.ofArgb(startColor, endColor).apply {
            this.duration = 500

            // 添加动画监听器，用于实时获取颜色
            addUpdateListener { animator ->
                // 获取当前颜色
                val animatedValue = animator.animatedValue as Int

                // 动态更改背景颜色
                bgDrawable.color = ColorStateList.valueOf(animatedValue)

                findViewByCache<TextView>(R.id.tv_switch_desc)?.layoutParams?.width =
                    (viewWidth + deltaWidth * animator.animatedFraction).toInt()
                findViewByCache<TextView>(R.id.tv_switch_desc)?.requestLayout()

                // Alpha is 1 at fraction 0, 0.75 at 0.25, 0.5 at 0.5, and back to 1 at the end.
                // The text change falls on the faintest frame.
                val deltaAlpha = abs(animator.animatedFraction - 0.5f) + 0.5f
                findViewByCache<TextView>(R.id.tv_switch_desc)?.alpha = deltaAlpha

                if (!setText && animator.animatedFraction >= 0.5f) {

                    findViewByCache<TextView>(R.id.tv_switch_desc)?.text = text
                    setText = true //不需要每次执行动画都去执行setText
                }
            }

            addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        // Restores natural sizing so later text changes are not clipped to the
                        // animated width. Setting the text again covers runs that ended before
                        // reaching the midpoint frame.
                        findViewByCache<TextView>(
                            R.id.tv_switch_desc
                        )?.layoutParams?.width = LayoutParams.WRAP_CONTENT
                        findViewByCache<TextView>(
                            R.id.tv_switch_desc
                        )?.text = text
                    }

                    override fun onAnimationStart(animator: Animator) {

                    }

                    override fun onAnimationCancel(animator: Animator) {

                    }

                    override fun onAnimationRepeat(animator: Animator) {

                    }

                })
        }
        mChangeAnim?.start()
    }

    /**
     * Sets LOADING before animating so repeated calls return early. If the wide bar is showing, it
     * is collapsed first and the colour change runs after that finishes.
     */
    private fun switchToLoadingMode() {
        if (mAiViewModel.status.value == SwitcherState.LOADING) {
            return
        }
        Log.i(logTag, "changeToLoadingMode: LOADING")

        this.mAiViewModel.status.value = SwitcherState.LOADING

        if (mViewExpend?.visibility == View.VISIBLE) {
            expandSwitcher {
                animateSwitchBar(
                    resources.getColor(R.color.black_20alpha),
                    resources.getColor(R.color.main_tint40),
                    context.getString(R.string.edit_texting)
                )
            }
        } else {
            animateSwitchBar(
                resources.getColor(R.color.black_20alpha),
                resources.getColor(R.color.main_tint40),
                context.getString(R.string.edit_texting)
            )
        }
    }

    /**
     * Mirror of switchToLoadingMode: it animates from the purple loading colour back to the
     * translucent black and restores the nickname, or empty text without a user.
     */
    private fun switchToNormalMode() {
        if (mAiViewModel.status.value == SwitcherState.NORMAL) {
            return
        }
        Log.i(logTag, "changeToLoadingMode: NORMAL")
        this.mAiViewModel.status.value = SwitcherState.NORMAL

        if (mViewExpend?.visibility == View.VISIBLE) {
            expandSwitcher {
                animateSwitchBar(
                    resources.getColor(R.color.purple_694bff_40alpha),
                    resources.getColor(R.color.black_20alpha),
                    mUserInfo?.nickname ?: ""
                )
            }
        } else {
            animateSwitchBar(
                resources.getColor(R.color.purple_694bff_40alpha),
                resources.getColor(R.color.black_20alpha),
                mUserInfo?.nickname ?: ""
            )
        }
    }

    /**
     * Runs on attach and on each setCurrentUser while attached. Each run sets label and avatar,
     * replaces click listeners and the list adapter, then calls refresh, which needs mAiViewModel
     * bound.
     */
    private fun initView() {
        mUserInfo ?: return
        Log.i(
            logTag, "ai Switcher initView: " + mUserInfo?.nickname
                    + " , " + findViewByCache<TextView>(
                R.id.tv_switch_desc
            )
        )

        // The non-null assertions assume the compact layout contains these views.
        findViewByCache<TextView>(R.id.tv_switch_desc)!!.text =
            mUserInfo?.nickname

        findViewByCache<ImageView>(R.id.iv_switch_avatar)!!.loadAvatar(
            mUserInfo?.avatar
        )

        // Only LOADING blocks the click with a toast; WAITING and NORMAL open the web page.
        // Nothing opens unless the context is a MainActivity.
        mViewShrink?.setOnSingleClickListener {
            if (mAiViewModel.status.value == SwitcherState.LOADING) {
                ActivityStackManager.getTopActivity()?.let {
                    it.showToast(resources.getString(R.string.wait_for_ai_response))
                }
                return@setOnSingleClickListener
            }
            var activity: MainActivity? = null
            if (context is MainActivity) {
                activity = context as MainActivity
            }
            if (activity != null) {
                // Resets the current tab's bottom margin 300ms after the click, on the main
                // thread.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300)
                    activity.contentFragment?.currentTab?.resetBottomMargin()
                }
                val webFragment =
                    WebViewFragment()
                val params = Bundle()
                // Falls back to 0 when no user is selected; the id is appended to the page URL.
                val aiUserId = mUserInfo?.userId ?: 0L
                params.putString(
                    ExtraKeys.webUrlKey,
                    "https://app.example/ai_user_list?aiUserId=$aiUserId"
                )
                webFragment.arguments = params
                val fragmentManager = activity.supportFragmentManager
                // showNow commits the dialog fragment synchronously with an empty tag.
                webFragment.showNow(fragmentManager, "")
            }
        }
        findViewByCache<RecyclerView>(R.id.rv_chat_users)!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        findViewByCache<RecyclerView>(R.id.rv_chat_users)!!.adapter = SwitcherUserAdapter(
            context
        ).apply {
            // setCurrentUser reruns initView when attached, rebuilding the adapter and reloading
            // the list, before the bar collapses and onSelected is told.
            setOnItemClickListener { adapter, view, position ->
                setCurrentUser(data[position] as UserInfo)
                expandSwitcher()
                onSelected(data[position] as UserInfo)
            }
        }

        findViewByCache<LinearLayout>(R.id.ll_more)!!.setOnSingleClickListener {
            onMore()
        }

        refresh()
    }

    /**
     * The cast throws if the RecyclerView is missing or has another adapter. Width follows the new
     * item count, so 3 items give 192dp.
     */
    private fun setDataToList(dataList: List<UserInfo>) {
        (findViewByCache<RecyclerView>(R.id.rv_chat_users)?.adapter as SwitcherUserAdapter).setNewData(
            dataList
        )

        findViewByCache<RecyclerView>(R.id.rv_chat_users)?.layoutParams?.width =
            calcListWidth(
                findViewByCache<RecyclerView>(R.id.rv_chat_users)?.adapter?.itemCount ?: 0
            )
    }

    /**
     * Despite the name, this animation collapses the wide bar. Because each size term is weighted
     * by (1 - fraction), the size runs from full width down to the compact bar's size while alpha
     * goes from 1 to 0. For example, with a 200px compact bar and a 1000px target, fraction 0.5
     * gives 600px. In parallel, the compact bar fades in over 200ms after a 100ms delay.
     */
    fun expandSwitcher(onDone: () -> Unit = { }) {
        mViewExpend?.visibility = View.VISIBLE
        val expandParams = mViewExpend?.layoutParams

        val startWidth = mViewShrink?.width ?: 0
        val startHeight = mViewShrink?.height ?: 0
        // Screen width minus a 32dp margin, and the same 110dp height the constructors use.
        val endWidth = DisplayUtil.getScreenWidth(context) - DensityUtil.dpToPx(32)
        val endHeight = DensityUtil.dpToPx(110)

        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 300
            this.interpolator = DecelerateInterpolator()

            addUpdateListener { animator ->

                expandParams?.width =
                    (startWidth + (endWidth - startWidth) * (1 - animator.animatedFraction)).toInt()

                expandParams?.height =
                    (startHeight + (endHeight - startHeight) * (1 - animator.animatedFraction)).toInt()
                mViewExpend?.requestLayout()

                mViewExpend?.alpha = 1 - animator.animatedFraction
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // onDone runs only after the wide bar is gone, so mode colour changes play on
                    // the compact bar alone.
                    mViewExpend?.visibility = View.GONE
                    onDone.invoke()
                }

                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
        }.start()

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                mViewShrink?.visibility = View.VISIBLE
                mViewShrink?.alpha = animator.animatedFraction
            }
            duration = 200
            startDelay = 100
        }.start()
    }

    fun setCurrentUser(userInfo: UserInfo) {
        mUserInfo = userInfo
        // When not yet attached, only the field is stored. Binding waits until the view is
        // attached.
        if (isAttachedToWindow) {
            initView()
        }
    }

    /**
     * Binds the user that may have been stored by setCurrentUser before attachment.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    /**
     * Only strictly larger ids count. With 5 bound, 3 or 5 again are ignored, while 7 is stored
     * and switches to LOADING, which is a no-op if already loading.
     */
    fun onMessageBound(messageId: Long) {
        if (messageId > mBindMessageId) {
            mBindMessageId = messageId
            mStateMap[mUserInfo?.userId ?: 0L] = messageId
            switchToLoadingMode() //保证在多个messageId快速达到时不停方法绘制view
        }
    }

    /**
     * Must be called before the view is attached with a user, or before any mode method runs.
     */
    fun bindViewModel(aiViewModel: AiViewModel) {
        mAiViewModel = aiViewModel
    }

    /**
     * Proceeds only from a status that is neither NORMAL nor LOADING, such as WAITING set by
     * changeToWaitingMode. switchToNormalMode already sets NORMAL, so the next assignment repeats
     * it.
     */
    fun finishWaiting() {
        if (mAiViewModel.status.value == SwitcherState.NORMAL) {
            return
        }
        if (mAiViewModel.status.value == SwitcherState.LOADING) {
            return
        }
        switchToNormalMode()
        this.mAiViewModel.status.value = SwitcherState.NORMAL
        Log.i(logTag, "doneWaitingAsyncMessage: WAITING")
    }

    /**
     * Hides the compact bar and grows the wide bar from the compact size to full size over 300ms
     * at full opacity. The compact width is read before the next layout pass, so it still holds
     * the last measured size.
     */
    fun expandFromShrink() {
        mViewShrink?.visibility = View.GONE
        mViewExpend?.alpha = 1f
        mViewExpend?.visibility = View.VISIBLE
        val expandParams = mViewExpend?.layoutParams

        val startWidth = mViewShrink?.width ?: 0
        val startHeight = mViewShrink?.height ?: 0
        val endWidth = DisplayUtil.getScreenWidth(context) - DensityUtil.dpToPx(32)
        val endHeight = DensityUtil.dpToPx(110)

        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = 300
            this.interpolator = DecelerateInterpolator()

            addUpdateListener { animator ->

                expandParams?.width =
                    (startWidth + (endWidth - startWidth) * (animator.animatedFraction)).toInt()

                expandParams?.height =
                    (startHeight + (endHeight - startHeight) * (animator.animatedFraction)).toInt()
                mViewExpend?.requestLayout()
            }
        }.start()
    }

    /**
     * 用接口返回数据: [list] 填充列表
     */
    fun updateUserList(list: List<AiItemBean>?) {
        // Does nothing until refresh has stored a short local list. With a null list,
        // only the local users are shown.
        tempDBDataList ?: return

        if (list == null) {
            return setDataToList(tempDBDataList!!)
        }

        // Local users keep their order first, and backend users whose id is not present yet are
        // appended. The loop stops once the list reaches four. For example, local [A, B] with
        // backend [B, C, D, E] gives [A, B, C, D].
        val mergedList2 = arrayListOf<UserInfo>()
        mergedList2.addAll(tempDBDataList!!)

        for (backendBean in list) {
            if (mergedList2.any { uiItem -> uiItem.userId == backendBean.user?.userId } == false) {
                mergedList2.add(backendBean.user!!)
            }

            if (mergedList2.size >= 4) {
                break
            }
        }
        setDataToList(mergedList2)
    }

    /**
     * Public and inline so the reified type makes the cast checked. A cached view of another type
     * throws ClassCastException instead of returning null.
     */
    inline fun <reified V : View> findViewByCache(id: Int): V? {
        val view = viewCache[id]
        if (view == null) {
            viewCache[id] = findViewById<V>(id) ?: return null
        }
        return viewCache[id] as V?
    }

    /**
     * Ignores resets for ids older than the bound one. With 7 bound, resetMessageState(5) does
     * nothing, while 7 or higher switches to NORMAL, clears the bound id and stores -1 for the
     * user.
     */
    fun resetMessageState(messageId: Long) {
        if (messageId >= mBindMessageId) {
            switchToNormalMode()
            mBindMessageId = 0L
            mStateMap[mUserInfo?.userId ?: 0L] = -1L
        }
    }

    /**
     * The database query runs on the IO dispatcher, and the result is mapped and marked on Main.
     * Each user is flagged selected when its id matches mUserInfo. Fewer than four results are
     * kept for updateUserList and a remote load is requested; exactly four are shown directly.
     */
    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            val recentList = MainApplication.instance.database.recentChatAiDao()
                .queryTopFour()
            withContext(Dispatchers.Main) {
                val resultList = recentList.map { it.toUserInfo() }.toMutableList()
                resultList.forEach {
                    it.isSelected = it.userId == mUserInfo?.userId
                }
                if (resultList.size < 4) {
                    tempDBDataList = resultList
                    mAiViewModel.loadAiList("")
                } else {
                    setDataToList(resultList)
                }
            }
        }
    }

    /**
     * Reuses the loading animation, then overrides the status with WAITING. That lets compact-bar
     * clicks through and lets finishWaiting return to NORMAL. If the status was already LOADING,
     * only the status changes and no animation runs.
     */
    fun changeToWaitingMode() {
        if (mAiViewModel.status.value == SwitcherState.WAITING) {
            return
        }
        switchToLoadingMode()
        this.mAiViewModel.status.value = SwitcherState.WAITING
        Log.i(logTag, "changeToLoadingMode: WAITING")
    }

}
