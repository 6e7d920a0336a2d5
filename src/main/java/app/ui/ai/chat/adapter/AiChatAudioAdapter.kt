/*
 * Base adapter for chat audio items. It counts down each Audio's process field during playback and
 * resets the item on the main thread through a handler. It also records read audio in the local
 * database and refreshes single rows or the whole list, allowing for header rows.
 */
package app.ui.ai.chat.adapter

import android.content.Context
import com.valtemex.melody.MainApplication
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.utils.db.ai.AudioReadBean
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class AiChatAudioAdapter(context: Context, layoutResId: Int) :
    BaseQuickAdapter<SendPostMessageBody.Audio, BaseQuickViewHolder>(context, layoutResId) {

    // 这个类主要是操作音频数据

    /**
     * 1. 倒计时ui数值处理
     */
    suspend fun countDownVoiceLoop(audio: SendPostMessageBody.Audio) {
        // Lowers process by 200 every 200 ms until it drops below zero. Because zero still passes
        // the check, one extra step runs: starting at 1000, the loop runs six times (about 1.2 s)
        // and leaves process at -200.
        while (audio.process >= 0) {
            delay(200)
            audio.process -= 200
        }
    }

    /**
     * 2. 倒计时结束时，在主线程重置显示
     */
    class CountDownVoiceErrorHandler(
        private val audio: SendPostMessageBody.Audio,
        private val adapter: AiChatAudioAdapter,
        private val position: Int,
    ): ((Throwable?) -> Unit) {
        override fun invoke(e: Throwable?) {
            // Launches on Dispatchers.Main so the field reset and notifyItemChanged run on the UI
            // thread, whatever thread invokes the handler. The Throwable is ignored, so normal
            // completion and failure reset the item the same way.
            CoroutineScope(Dispatchers.Main).launch {
                audio.process = audio.duration
                audio.isPlaying = false
                adapter.notifyItemChanged(position)
            }
        }
    }
    /**
     * 3. 将音频标记为已读
     */
    fun setAudioReadTask(id: Long, aiUserId: Long) {
        // Builds an AudioReadBean keyed by message id and AI user id and writes it through the DAO
        // on the caller's thread.
        val audioReadDao = MainApplication.instance.database.audioReadDao()
        val audioRead = AudioReadBean()
        audioRead.id = id
        audioRead.aiUserId = aiUserId
        audioReadDao.setAudioRead(audioRead)
    }

    fun notifyItemChangedTask(
        adapter: AiChatAudioAdapter,
        position: Int
    ) {
        // Adds headerLayoutCount so a data index maps to its adapter position: with one header,
        // data index 2 refreshes row 3.
        adapter.notifyItemChanged(position + adapter.headerLayoutCount)
    }

    fun setNewDataTask(adapter: AiChatAudioAdapter, list: List<SendPostMessageBody.Audio>) {
        // Runs on the adapter passed in, which can reach the private applyNewData because the call
        // is made inside this class.
        adapter.run {
            applyNewData(list)
        }
    }

    // 交给父类的 setNewData 处理
    private fun applyNewData(list: List<SendPostMessageBody.Audio>) {
        super.setNewData(list)
    }

    object AudioSelectedAction: ((SendPostMessageBody.Audio) -> Unit) {
        override fun invoke(audio: SendPostMessageBody.Audio) {

        }
    }

    object ChatNoOpAction: (() -> Unit) {
        override fun invoke() {}
    }

}
