/*
 * Binds a chat bubble's audio items to their layout, showing each one's seconds. A tap passes the
 * item to a callback that can be replaced, sets its read flag in memory, then records the read
 * mark for the current chat off the main thread. The coroutine scope lasts until release cancels
 * it.
 */
package app.ui.ai.chat.adapter

import android.content.Context
import android.widget.TextView
import com.valtemex.melody.R
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The audios of one chat bubble: a tap hands the audio on to be played and marks it read.
 */
class AudioAdapter(context: Context, private var chatId: Long, viewType: Int) :
    AiChatAudioAdapter(context, R.layout.layout_ai_chat_audio_item) {

    private var onItemClick: (SendPostMessageBody.Audio) -> Unit = AudioSelectedAction
    private var onComplete: () -> Unit = ChatNoOpAction
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        setOnItemClickListener { _, _, position ->
            val audio = data[position]
            onItemClick(audio)
            audio.isRead = true
            // chatId is read when the tap happens, so a setChatId call affects only later taps;
            // once release has run, no new write is started.
            scope.launch(Dispatchers.IO) { setAudioReadTask(audio.id, chatId) }
        }
    }

    override fun convert(holder: BaseQuickViewHolder?, item: SendPostMessageBody.Audio?) {
        val audio = item ?: return
        // Shows the play position while playing, else the full length, both in milliseconds: 65400
        // becomes 65" because integer division drops the remainder.
        val millis = if (audio.isPlaying) audio.process else audio.duration
        holder?.itemView?.findViewById<TextView>(R.id.tv_duration)?.text = "${millis / 1000}\""
    }

    fun setChatId(id: Long) {
        chatId = id
    }

    fun setOnItemClick(callback: (SendPostMessageBody.Audio) -> Unit) {
        onItemClick = callback
    }

    fun setOnComplete(callback: () -> Unit) {
        onComplete = callback
    }

    fun release() {
        scope.cancel()
    }
}
