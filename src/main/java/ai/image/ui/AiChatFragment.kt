package ai.image.ui

import ai.viewmodel.BaseViewModel
import ai.viewmodel.coroutines.AiViewModel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.utils.db.ai.toRecentChatAi
import com.valtemex.melody.utils.extension.hideLoading
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showToast
import kotlinx.android.synthetic.main.fragment_ai_chat.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("RemoveRedundantQualifierName", "CanBeVal", "LocalVariableName")
class AiChatFragment : Fragment() {

    /**
     * Each call creates a new AiViewModel through its no-argument constructor.
     */
    object AiChatServiceProvider : Function0<BaseViewModel> {
        override fun invoke(): BaseViewModel {
            return AiViewModel::class.java.newInstance()
        }
    }

    object AiChatViewModelProvider : Function0<BaseViewModel> {
        override fun invoke(): BaseViewModel {
            return AiViewModel::class.java.newInstance()
        }
    }

    /**
     * Readuce bara de jos la marginea inferioară zero.
     */
    private val resetBottomMargin: () -> Unit = {
        (ll_bottom.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
    }

    private val waitForAiResponseClick: (View) -> Unit = {
        showToast(getString(R.string.wait_for_ai_response))
    }

    private val audioSelectionCallback: (Int, SendPostMessageBody.Audio) -> Unit =
        { position, data -> onVoiceSend(position, data) }

    private val panelCloseCallback: () -> Unit = { hidePanels() }

    /**
     * A null audio makes the returned action do nothing.
     */
    private fun sendAudioAction(time: Int, audio: SendPostMessageBody.Audio?): () -> Unit = {
        if (audio != null) sendAudioMessage(time, audio)
    }

    /**
     * Trimite fișierul salvat ca mesaj, pe firul principal.
     */
    private fun fileSavedCallback(time: Long): (Boolean, String) -> Unit = { isSuccess, filePath ->
        CoroutineScope(Dispatchers.Main).launch {
            hideLoading()
            if (isSuccess) sendTextMessage(filePath, time)
            else showErrorToast(null)
        }
    }

    private fun onMsgTypeGot(type: Int) {
        // Parses the raw JSON content only once; later calls reuse the cached richContentBody.
        if (currentAiMessage?.richContentBody == null) {
            currentAiMessage?.richContentBody = Gson().fromJson(currentAiMessage?.content, AiChatContentBean::class.java)
        }
        currentAiMessage?.richContentBody?.type = type
        // indexOf returns -1 when currentAiMessage is null or no longer in the list, and that
        // value is still passed to notifyItemChanged.
        val refreshIndex = mAdapter.data.indexOf(currentAiMessage)
        mAdapter.notifyItemChanged(refreshIndex)
        Log.i("AiChatFragment", "onMsgTypeGot:$type  , ${currentAiMessage?.richContentBody?.type} , refreshIndex = $refreshIndex")
    }

    private fun onSaveStreamMessage(bean: AiChatContentBean?) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Without a logged-in user nothing is saved.
            val user = userInfo ?: return@launch
            // Falls back to id 0 when there is no current AI message.
            mAiViewModel.saveChatRecord(user.userId, bean?.text, System.currentTimeMillis(), currentAiMessage?.id ?: 0L)
        }
    }

    /**
     * Salvează conversația curentă în lista recentă și reîmprospătează selectorul.
     */
    private fun insertToDb(info: UserInfo) {
        lifecycleScope.launch(Dispatchers.IO) {
            val dao = MainApplication.getInstance().database.recentChatAiDao()
            val bean = info.toRecentChatAi()
            // A conversation the user has just opened is stored as read, with the current time as
            // its update time.
            bean.hasNew = false
            bean.updateTime = System.currentTimeMillis()
            dao.insert(bean)
            // The switcher refresh touches views, so it switches back to the main thread after the
            // insert on IO.
            withContext(Dispatchers.Main) {
                switcher?.refresh()
            }
        }
    }

    /**
     * Actualizează ultimul răspuns din lista recentă după ștergerea unui mesaj audio.
     */
    private fun deleteAudioInternal(audio: SendPostMessageBody.Audio) {
        lifecycleScope.launch(Dispatchers.IO) {
            val recent = MainApplication.getInstance().database.recentChatAiDao()
            val user = userInfo ?: return@launch
            // Uses only the first recent entry for this user; an empty result ends the coroutine
            // without writing.
            val chatTo = recent.query(user.userId).getOrNull(0) ?: return@launch
            val itemAtIndex = mAdapter.data.lastOrNull { it is AiChatMsgAdapterBean }

            // Only acts when the deleted audio was the recorded last response and a chat item
            // still exists; otherwise the recent entry is left as is.
            if (chatTo.lastResponseId == audio.id && itemAtIndex is AiChatMsgAdapterBean) {
                chatTo.lastResponseId = itemAtIndex.id
                chatTo.lastResponse = mAiViewModel.lastMessageSummary(mAdapter.data)
                chatTo.updateTime = System.currentTimeMillis()
                MainApplication.getInstance().database.recentChatAiDao().insert(chatTo)
            }
        }
    }

    /**
     * Holds the message and fragment until invoked; a null message makes invoke a no-op.
     */
    class RetryMessageAction(private val value: AiChatMsgAdapterBean?, private val tag: AiChatFragment) : Function0<Unit> {
        override fun invoke() {
            value?.let { tag.saveAiMessage(it) }
        }
    }

    /**
     * Invoke saves the message exactly as RetryMessageAction does.
     */
    class RemoveMessageAction(private val value: AiChatMsgAdapterBean?, private val tag: AiChatFragment) : Function0<Unit> {
        override fun invoke() {
            value?.let { tag.saveAiMessage(it) }
        }
    }

}
