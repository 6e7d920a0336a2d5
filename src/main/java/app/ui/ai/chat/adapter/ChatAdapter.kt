/*
 * Binds a chat transcript to a RecyclerView with three row layouts: plain notices (type 0), the
 * user's own messages (1) and AI replies (2). Chat rows parse their JSON content into a rich body
 * on first bind, then show its text, a nested audio list or a waiting indicator, and a checkbox
 * while select mode is on. A single ExoAudioPlayer is shared by all rows. toggleAudioPlay starts
 * it together with a 200 ms countdown coroutine that lowers the clip's process field, and the
 * player's pause callback clears every playing flag and redraws those rows. Nested audio lists
 * share one RecycledViewPool per side, and every AudioAdapter created is kept so release() can
 * free it along with the player.
 */
package app.ui.ai.chat.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ext.clearBit
import com.valtemex.melody.utils.dpToPx
import app.common.util.ext.hasBit
import com.valtemex.melody.R as AppR
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.model.home.ai.AiCommonMsgBean
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.FixLinearLayoutManager
import com.valtemex.melody.utils.TimeUtils
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.utils.extension.showToast
import com.valtemex.melody.utils.media.voice.ExoAudioPlayer
import com.valtemex.melody.utils.media.voice.ExoListener
import com.valtemex.melody.weiget.adapter.BaseMultiItemQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * isShare hides the timestamp on chat rows; the list starts empty and items arrive through the
 * base adapter.
 */
class ChatAdapter(val context: Context, val isShare: Boolean = false) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseQuickViewHolder>(
        context, mutableListOf<MultiItemEntity>()
    ) {
    /**
     * Reused by convertChat to parse each bean's content string into AiChatContentBean the first
     * time the bean is bound.
     */
    val gson = Gson()
    /**
     * Every AudioAdapter built in setupAudioList is added here so that release() can release it.
     */
    val audioAdapters = hashSetOf<AudioAdapter>()
    /**
     * Taken from the first AI row's and the first own row's nested audio list; later rows of the
     * same side attach to it, so audio item views are recycled across messages.
     */
    var aiAudioPool: RecyclerView.RecycledViewPool? = null
    var myAudioPool: RecyclerView.RecycledViewPool? = null
    /**
     * Passed to each new AudioAdapter and set again on reused ones during bind, so a change only
     * reaches a list once its row is rebound.
     */
    var chatId: Long = 0
    /**
     * Receives the holder's layout position at click time and the tapped audio item from a nested
     * list.
     */
    var onAudioClick: (Int, SendPostMessageBody.Audio) -> Unit = { _, _ -> }
    var onAudioComplete: () -> Unit = {}

    /**
     * Only the latest countdown is tracked; starting another overwrites this reference, and
     * toggleAudioPlay cancels it when stopping playback.
     */
    private var countDownJob: Job? = null

    companion object {
        const val DEFAULT_LIMIT = 50
        /**
         * Bubble width bounds in pixels, computed from dp once when the companion loads and shared
         * by all adapter instances; the setters change them for every instance.
         */
        private var maxBubbleWidth = dpToPx(250)
        private var minBubbleWidth = dpToPx(80)

        fun getMaxBubbleWidth(): Int {
            return maxBubbleWidth
        }

        fun getMinBubbleWidth(): Int {
            return minBubbleWidth
        }

        fun setMaxBubbleWidth(maxBubbleWidth: Int) {
            this.maxBubbleWidth = maxBubbleWidth
        }

        fun setMinBubbleWidth(minBubbleWidth: Int) {
            this.minBubbleWidth = minBubbleWidth
        }
    }


    init {
        // 0: common message, 1: message from me, 2: message from the AI
        addItemType(0, R.layout.layout_ai_chat_common_msg)
        addItemType(1, R.layout.layout_ai_chat_text_from_me)
        addItemType(2, R.layout.layout_ai_chat_text_from_ai)
    }

    /**
     * While true, chat rows show their checkbox and the text and voice views lose long-click (see
     * updateLongClickable).
     */
    var selectMode = false

    /**
     * Setting the current value returns without redrawing. Entering select mode resets
     * selectedIndex and clears isSelected on every chat bean before the full refresh; leaving it
     * keeps the flags and only hides the checkboxes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectMode(value: Boolean) {
        if (selectMode == value) {
            return
        } else {
            selectMode = value
            if (value) {
                selectedIndex = 0
                data.forEach {
                    if (it is AiChatMsgAdapterBean) {
                        it.isSelected = false
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Lowers audio.process by 200 every 200 ms on the main thread until it drops below zero; a
     * duration of 1000 passes 800, 600 … 0, then -200, and the loop ends. Whether the job ends or
     * is cancelled, the completion handler resets process to duration, clears isPlaying and
     * redraws the row at position.
     */
    private fun startCountDown(audio: SendPostMessageBody.Audio, position: Int) {
        countDownJob = CoroutineScope(Dispatchers.Main).launch {
            while (audio.process >= 0) {
                delay(200)
                audio.process = audio.process - 200
            }
        }
        // The completion handler runs on whichever thread completes or cancels the job, so the
        // reset is launched on Dispatchers.Main before it touches the bean and notifies.
        countDownJob?.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch {
                audio.process = audio.duration
                audio.isPlaying = false
                notifyItemChanged(position)
            }
        }

    }

    /**
     * On pause, every row is scanned; each chat bean whose first audio is flagged playing has the
     * flag cleared and gets a redraw at index plus headerLayoutCount, because data indices don't
     * count header rows.
     */
    private val audioPlayer: ExoAudioPlayer = ExoAudioPlayer(context).apply {
        exoListener = object : ExoListener() {
            override fun onPause() {
                this@ChatAdapter.data.forEachIndexed { index, iMsg ->
                    (iMsg as? AiChatMsgAdapterBean)?.richContentBody?.audios?.getOrNull(0)?.let {
                        if (it.isPlaying) {
                            it.isPlaying = false
                            CoroutineScope(Dispatchers.Main).launch {
                                this@ChatAdapter.notifyItemChanged(index + headerLayoutCount)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the bean's first audio is handled. If nothing is playing, it is reset to full duration,
     * loaded, played, its Lottie icon animated and a countdown started. If this clip is already
     * playing, playback stops, the countdown is cancelled and the animation ended. If another clip
     * is playing, that one is stopped and this one started. A countdown starts only when holder is
     * non-null.
     */
    fun toggleAudioPlay(holder: BaseQuickViewHolder?, bean: AiChatMsgAdapterBean) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stop()
            countDownJob?.cancel()
            // Checked after stop: the bean's own flag tells whether the tap was on the clip that
            // was playing.
            if (bean.richContentBody?.audios?.get(0)?.isPlaying == true) {
                holder?.itemView?.findViewById<LottieAnimationView>(R.id.lav_voice)
                    ?.let { view ->
                        view.cancelAnimation()
                    }
                bean.richContentBody?.audios?.get(0)?.isPlaying = false

            } else {
                // Another clip was playing; this one starts from full duration as in the idle path
                // below.
                bean.richContentBody?.audios?.get(0)?.let { audio ->
                    audio.process = audio.duration
                }
                audioPlayer.setData(bean.richContentBody?.audios?.get(0)?.url)
                audioPlayer.play()
                holder?.itemView?.findViewById<LottieAnimationView>(R.id.lav_voice)
                    ?.let { view ->
                        view.playAnimation()
                    }
                bean.richContentBody?.audios?.get(0)?.isPlaying = true
                bean.richContentBody?.audios?.get(0)?.let {
                    if (holder != null) {
                        startCountDown(
                            it,
                            holder.layoutPosition
                        )
                    }
                }
            }
        } else {

            bean.richContentBody?.audios?.get(0)?.let {
                it.process = it.duration
            }

            audioPlayer.setData(bean.richContentBody?.audios?.get(0)?.url)
            audioPlayer.play()
            holder?.itemView?.findViewById<LottieAnimationView>(R.id.lav_voice)?.let { view ->
                view.playAnimation()
            }
            bean.richContentBody?.audios?.get(0)?.isPlaying = true
            bean.richContentBody?.audios?.get(0)?.let {
                if (holder != null) {
                    startCountDown(
                        it,
                        holder.layoutPosition
                    )
                }
            }
        }
    }

    /**
     * Removes one audio from the bean at this data index, using the same index for the notify
     * call. Once no audio is left, flag 4 is cleared from type, falling back to 1 if the type read
     * turns null. The row is deleted when both the audio list and the text are empty, and redrawn
     * otherwise.
     */
    fun removeAudio(position: Int, audio: SendPostMessageBody.Audio) {
        val bean = data[position] as AiChatMsgAdapterBean
        // A mutable copy is edited and assigned back, so the bean receives a new list; remove
        // drops the first element equal to audio.
        val audios = bean.richContentBody?.audios?.toMutableList()
        audios?.remove(audio)
        bean.richContentBody?.audios = audios
        Log.i(
            TAG, "removeAudio:${bean.richContentBody?.audios?.size} "
        )
        if (bean.richContentBody?.audios.isNullOrEmpty()) {
            // no audio left: drop the "has audio" flag (4) from the content type
            if (bean.richContentBody?.type?.hasBit(4) == true) {
                bean.richContentBody?.type =
                    bean.richContentBody?.type?.clearBit(4) ?: 1
            }
        }
        if (bean.richContentBody?.audios.isNullOrEmpty() && bean.richContentBody?.text.isNullOrEmpty()) {
            data.removeAt(position)
            notifyItemRemoved(position)
        } else {
            notifyItemChanged(position)
        }
    }

    /**
     * The first row of each side (type 2 AI, type 1 own) gives its nested list's pool, and later
     * rows of that side adopt it. A row whose list has no adapter gets a new AudioAdapter, a
     * vertical FixLinearLayoutManager, click and complete callbacks, and change animations off. A
     * recycled row keeps its adapter and only receives the current chatId and audio list.
     */
    private fun setupAudioList(
        bean: AiChatMsgAdapterBean, holder: BaseQuickViewHolder
    ) {
        if (aiAudioPool == null && holder.itemViewType == 2) {
            aiAudioPool =
                holder.itemView.findViewById<RecyclerView?>(R.id.rv_audio)?.recycledViewPool
        } else if (holder.itemViewType == 2) {
            holder.itemView.findViewById<RecyclerView?>(R.id.rv_audio)
                ?.setRecycledViewPool(aiAudioPool!!)
        }

        if (myAudioPool == null && holder.itemViewType == 1) {
            myAudioPool =
                holder.itemView.findViewById<RecyclerView?>(R.id.rv_audio)?.recycledViewPool
        } else if (holder.itemViewType == 1) {
            holder.itemView.findViewById<RecyclerView?>(R.id.rv_audio)
                ?.setRecycledViewPool(myAudioPool!!)
        }

        if (holder.itemView.findViewById<RecyclerView?>(R.id.rv_audio)?.adapter == null) {
            val adapter = AudioAdapter(holder.itemView.context, chatId, holder.itemViewType)
            audioAdapters.add(adapter)
            holder.itemView.findViewById<RecyclerView>(R.id.rv_audio)?.adapter = adapter
            holder.itemView.findViewById<RecyclerView>(R.id.rv_audio)?.layoutManager =
                FixLinearLayoutManager(
                    holder.itemView.context, RecyclerView.VERTICAL, false
                )
            adapter.setNewData(bean.richContentBody?.audios)
            // holder.layoutPosition is read when the click happens, not at bind time, so it
            // follows later moves of the row.
            adapter.setOnItemClick { soundBean ->
                onAudioClick(holder.layoutPosition, soundBean)
            }

            adapter.setOnComplete {
                onAudioComplete()
            }
            (holder.itemView.findViewById<RecyclerView>(R.id.rv_audio).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
                false
        } else {
            (holder.itemView.findViewById<RecyclerView?>(R.id.rv_audio)?.adapter as AudioAdapter).run {
                this.setChatId(chatId)
                this.setNewData(bean.richContentBody?.audios)
            }
        }
    }

    /**
     * Shared binder for own and AI rows; convertText fills in the message text for the row type
     * after the common state is set.
     */
    private fun convertChat(
        holder: BaseQuickViewHolder?,
        entity: MultiItemEntity,
        convertText: (AiChatMsgAdapterBean) -> Unit
    ) {
        val bean = entity as AiChatMsgAdapterBean
        holder?.addOnLongClickListener(AppR.id.tv_chat_msg)
        holder?.addOnLongClickListener(AppR.id.fl_voice_content)
        val itemView = holder?.itemView ?: return
        // Parsing happens once; the result is cached on the bean, so later binds skip Gson.
        if (bean.richContentBody == null) {
            bean.richContentBody = runCatching {
                gson.fromJson(bean.content, AiChatContentBean::class.java)
            }.getOrNull()
            // When content fails to parse, the bean is reset to an empty message stamped with
            // the current time, and the views are bound from it.
            if (bean.richContentBody == null) {
                bean.richContentBody = AiChatContentBean()
                bean.content = ""
                bean.sendTime = System.currentTimeMillis()
            }
        }
        Log.i(TAG, "convertChat: ${bean.richContentBody?.text}")
        // The text view's setting follows whether type has bit 1 (a null type counts as set) and
        // whether the trimmed text has content; with the bit clear it gets the same setting as
        // empty text.
        if (bean.richContentBody?.type?.hasBit(1) != false) {
            if (bean.richContentBody?.text?.trim().isNullOrEmpty().not()) {
                holder?.setGone(AppR.id.tv_chat_msg, true)
            } else {
                holder?.setGone(AppR.id.tv_chat_msg, false)
            }
        } else {
            holder?.setGone(AppR.id.tv_chat_msg, false)
        }
        // Both branches set alpha because a recycled row keeps the value from its previous
        // message.
        if (bean.deprecated) {
            itemView.findViewById<View>(AppR.id.fl_content)?.alpha = 0.5f
            itemView.findViewById<TextView>(R.id.tv_time)?.alpha = 0.5f
        } else {
            itemView.findViewById<View>(AppR.id.fl_content)?.alpha = 1f
            itemView.findViewById<TextView>(R.id.tv_time)?.alpha = 1f
        }
        itemView.findViewById<TextView>(R.id.tv_time).text =
            TimeUtils.formatUpcommingDate(bean.sendTime)

        convertText(bean)
        // Marks messages whose type announces audio (bit 4) while the list is still empty; they
        // show the waiting indicator in place of the list, and tapping it shows a toast.
        bean.waitingAudio =
            bean.richContentBody?.audios.isNullOrEmpty() &&
                    bean.richContentBody?.type?.hasBit(4) == true
        Log.i(TAG, "convertChat: ${bean.waitingAudio} , ${bean.richContentBody?.type}")

        if (bean.richContentBody?.audios.isNullOrEmpty().not()) {
            holder?.setGone(AppR.id.rv_audio, true)
            itemView.findViewById<LinearLayout>(R.id.ll_audio_waiting)?.visibility = View.GONE
            // holder is non-null here, because the method returned earlier if itemView could not
            // be read from it.
            setupAudioList(bean, holder!!)
        } else {
            holder?.setGone(AppR.id.rv_audio, false)
            itemView.findViewById<LinearLayout>(R.id.ll_audio_waiting)?.visibility =
                if (bean.waitingAudio) View.VISIBLE else View.GONE
        }

        itemView.findViewById<CheckBox>(R.id.cb_more).isChecked = bean.isSelected
        updateLongClickable(itemView, holder, bean)
        // In share mode the timestamp filled in above is hidden.
        if (isShare) {
            itemView.findViewById<TextView>(R.id.tv_time)?.visibility = View.GONE
        }

        itemView.findViewById<LinearLayout>(R.id.ll_audio_waiting)?.setOnSingleClickListener {
            (itemView.context as BaseActivity).showToast(itemView.context.getString(R.string.ai_is_response_audio))
        }

    }


    /**
     * Notice rows take their text and vertical margins from the bean, and the row's layout params
     * are cast to MarginLayoutParams to apply them.
     */
    private fun convertCommon(holder: BaseQuickViewHolder?, entity: MultiItemEntity) {
        val bean = entity as AiCommonMsgBean
        val itemView = holder?.itemView ?: return
        itemView.findViewById<TextView>(R.id.tv_msg).text = bean.text
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = bean.marginTop
        (itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bean.marginBottom
    }

    /**
     * Dispatches on item.type, matching the layouts registered in init; other types bind nothing.
     * Types 1 and 2 share a text binding that sets tv_chat_msg only when type has bit 1, with a
     * null type read as 0.
     */
    override fun convert(holder: BaseQuickViewHolder?, item: MultiItemEntity) {
        when (item.type) {
            0 -> {
                convertCommon(holder, item)

            }
            1 -> {
                convertChat(holder, item) { bean ->
                    if ((bean.richContentBody?.type ?: 0).hasBit(1)) {
                        holder?.itemView?.findViewById<TextView?>(R.id.tv_chat_msg)?.text =
                            bean.richContentBody?.text
                    }
                }
            }
            2 -> {
                convertChat(holder, item) { bean ->
                    if ((bean.richContentBody?.type ?: 0).hasBit(1)) {
                        holder?.itemView?.findViewById<TextView?>(R.id.tv_chat_msg)?.text =
                            bean.richContentBody?.text
                    }
                }
            }
        }
    }

    /**
     * Reset to 0 whenever select mode is entered.
     */
    var selectedIndex: Int = 0


    /**
     * Finds the bean by equality in data and clears its text. A message whose type is exactly 1
     * then has nothing left to show and is removed through the base adapter; any other type is
     * redrawn.
     */
    fun resetMessageText(aiChatMsgAdapterBean: AiChatMsgAdapterBean) {
        val index = this.data.indexOf(aiChatMsgAdapterBean)
        aiChatMsgAdapterBean.richContentBody?.text = ""
        if (aiChatMsgAdapterBean.richContentBody?.type == 1) {
            this.remove(index)
        } else {
            this.notifyItemChanged(index)
        }
    }


    /**
     * Shows or hides the checkbox and toggles long-click on the text and voice views, so long
     * presses don't fire while messages are being selected.
     */
    private fun updateLongClickable(
        view: View, holder: BaseQuickViewHolder?, bean: AiChatMsgAdapterBean?
    ) {
        if (selectMode) {
            view.findViewById<CheckBox>(R.id.cb_more).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_chat_msg)?.isLongClickable = false
            view.findViewById<LinearLayout>(R.id.fl_voice_content)?.isLongClickable = false
        } else {
            view.findViewById<CheckBox>(R.id.cb_more).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_chat_msg)?.isLongClickable = true
            view.findViewById<LinearLayout>(R.id.fl_voice_content)?.isLongClickable = true
        }
    }

    /**
     * 释放资源
     */
    fun release() {
        // Stops the shared player, then releases every AudioAdapter collected in setupAudioList.
        audioPlayer.stop()
        audioAdapters.forEach {
            it.release()
        }
    }
}
