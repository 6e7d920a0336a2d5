/*
 * Shows a chat with an AI partner: a message list, a row of hint phrases, a partner switcher and a
 * text or voice input bar. On view creation it wires adapters and click handlers, observes the
 * AiViewModel's state and event streams, and then switches to the stored partner or loads the
 * first one. Switching partners clears the list, records the partner as recent in the local
 * database and asks the view model for messages, hints and express mode. Sending text adds the
 * user's bubble and a fresh answer placeholder in currentAiMessage, which streamed chunks fill and
 * the stream callbacks registered in onContentMessageSent act on.
 */
package ai.image.ui

import ai.viewmodel.BaseViewModel
import ai.viewmodel.coroutines.AiViewModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ai.express.dialog.AiBotFunctionDialog
import ai.express.dialog.EmptyChanceDialog
import ai.viewmodel.coroutines.sendAiVoiceMsgSuspend
import app.dialog.DeleteDialog
import app.feed.adapter.ai.AiHintAdapter
import app.ui.ai.chat.adapter.ChatAdapter
import app.ui.switcher.adapter.SwitcherState
import com.google.gson.Gson
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.RequestException
import com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgListBean
import com.valtemex.melody.api.restapi.model.home.ai.AiCommonMsgBean
import com.valtemex.melody.api.restapi.model.home.ai.ExpressModeInfo
import com.valtemex.melody.api.restapi.requestbody.SendPostMessageBody
import com.valtemex.melody.utils.db.ai.toRecentChatAi
import com.valtemex.melody.utils.extension.setOnSingleClickListener
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder
import com.valtemex.melody.weiget.home.MoreActionAudioPopup
import com.valtemex.melody.weiget.adapter.entity.MultiItemEntity
import com.valtemex.melody.utils.extension.hideLoading
import com.valtemex.melody.utils.extension.showErrorToast
import com.valtemex.melody.utils.extension.showToast
import kotlinx.android.synthetic.main.fragment_ai_chat.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("RemoveRedundantQualifierName", "CanBeVal", "LocalVariableName")
class AiChatFragment : Fragment() {

    /**
     * Creates an AiViewModel by reflection through its no-argument constructor, outside any
     * ViewModelProvider, so the instance is neither tied to this fragment's lifecycle nor the same
     * object as aiViewModel.
     */
    object AiChatServiceProvider : Function0<BaseViewModel> {
        override fun invoke(): BaseViewModel {
            return AiViewModel::class.java.newInstance()
        }
    }

    /**
     * Builds its instance the same way, so each invocation yields a separate AiViewModel.
     */
    object AiChatViewModelProvider : Function0<BaseViewModel> {
        override fun invoke(): BaseViewModel {
            return AiViewModel::class.java.newInstance()
        }
    }

    /**
     * Readuce bara de jos la marginea inferioară zero.
     */
    fun resetBottomMargin() {
        (ll_bottom.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
    }

    /**
     * Runs instead of sending when the view model status is LOADING, so the send button does not
     * start a second message while an answer is still coming in.
     */
    private val waitForAiResponseClick: (View) -> Unit = {
        showToast(getString(R.string.wait_for_ai_response))
    }

    /**
     * Adapter audio clicks pass the row position and audio straight to onVoiceSend.
     */
    private val audioSelectionCallback: (Int, SendPostMessageBody.Audio) -> Unit =
        { position, data -> onVoiceSend(position, data) }

    /**
     * Given to VoiceInputController so that closing the voice panel brings back the text bar
     * through hidePanels.
     */
    private val panelCloseCallback: () -> Unit = { hidePanels() }

    /**
     * Returns a deferred action; with a null audio it does nothing, so no voice message is sent.
     */
    private fun sendAudioAction(time: Int, audio: SendPostMessageBody.Audio?): () -> Unit = {
        if (audio != null) sendAudioMessage(time, audio)
    }

    /**
     * Trimite fișierul salvat ca mesaj, pe firul principal.
     */
    private fun fileSavedCallback(time: Long): (Boolean, String) -> Unit = { isSuccess, filePath ->
        CoroutineScope(Dispatchers.Main).launch {
            // The scope is a new one, not lifecycleScope, so this block is not cancelled with the
            // fragment. A failed save shows a generic error toast.
            hideLoading()
            // On success the saved file's path is sent as a text message stamped with the time
            // captured when the callback was built.
            if (isSuccess) sendTextMessage(filePath, time)
            else showErrorToast(null)
        }
    }

    private fun onMsgTypeGot(type: Int) {
        // The answer's body is parsed from its JSON content with Gson only when it is missing, so
        // a body built during sending keeps its streamed text.
        if (currentAiMessage?.richContentBody == null) {
            currentAiMessage?.richContentBody = Gson().fromJson(currentAiMessage?.content, AiChatContentBean::class.java)
        }
        currentAiMessage?.richContentBody?.type = type
        // The lookup finds the row only after currentAiMessage has been added to the adapter, as
        // startStreamingAiMessage does.
        val refreshIndex = mAdapter.data.indexOf(currentAiMessage)
        mAdapter.notifyItemChanged(refreshIndex)
        Log.i("AiChatFragment", "onMsgTypeGot:$type  , ${currentAiMessage?.richContentBody?.type} , refreshIndex = $refreshIndex")
    }

    fun onSaveStreamMessage(bean: AiChatContentBean?) {
        // The save runs on the IO dispatcher. Without a current partner nothing is saved, and a
        // missing answer id is stored as 0.
        lifecycleScope.launch(Dispatchers.IO) {
            val user = userInfo ?: return@launch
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
            // The partner being opened is marked as having nothing new and stamped with the
            // current time before the insert.
            bean.hasNew = false
            bean.updateTime = System.currentTimeMillis()
            dao.insert(bean)
            // The switcher is a view, so its refresh is moved back to the main thread after the
            // insert.
            withContext(Dispatchers.Main) {
                switcher?.refresh()
            }
        }
    }

    /**
     * Actualizează ultimul răspuns din lista recentă după ștergerea unui mesaj audio.
     */
    private fun deleteAudioInternal(audio: SendPostMessageBody.Audio) {
        // The adapter data is copied on the calling thread, so the IO coroutine reads this
        // snapshot rather than the live list.
        val data = ArrayList(mAdapter.data)
        // Only chat messages count here; common notices such as AiCommonMsgBean rows are skipped
        // when finding the last item.
        val itemAtIndex = data.lastOrNull { it is AiChatMsgAdapterBean }
        lifecycleScope.launch(Dispatchers.IO) {
            val recent = MainApplication.getInstance().database.recentChatAiDao()
            val user = userInfo ?: return@launch
            // Only the first recent row for this partner is used; with no row, or no partner,
            // nothing is updated.
            val chatTo = recent.query(user.userId).getOrNull(0) ?: return@launch

            // The recent entry changes only when the deleted audio's id is its last response id:
            // with lastResponseId 42 and audio.id 42 it moves to the last chat message's id, with
            // a new summary taken from the snapshot.
            if (chatTo.lastResponseId == audio.id && itemAtIndex is AiChatMsgAdapterBean) {
                chatTo.lastResponseId = itemAtIndex.id
                chatTo.lastResponse = mAiViewModel.lastMessageSummary(data)
                chatTo.updateTime = System.currentTimeMillis()
                MainApplication.getInstance().database.recentChatAiDao().insert(chatTo)
            }
        }
    }

    /**
     * Invoking it saves the given message through saveAiMessage; a null message does nothing.
     */
    class RetryMessageAction(private val value: AiChatMsgAdapterBean?, private val tag: AiChatFragment) : Function0<Unit> {
        override fun invoke() {
            value?.let { tag.saveAiMessage(it) }
        }
    }

    class RemoveMessageAction(private val value: AiChatMsgAdapterBean?, private val tag: AiChatFragment) : Function0<Unit> {
        override fun invoke() {
            value?.let { tag.saveAiMessage(it) }
        }
    }

    /**
     * Scoped to this fragment, so it is a different instance from parentAiViewModel, which is
     * scoped to the parent fragment or the activity.
     */
    val aiViewModel: AiViewModel by lazy { ViewModelProvider(this)[AiViewModel::class.java] }
    private val mAiViewModel get() = aiViewModel

    /** The AI home's view model, which seeds the first AI partner. */
    val parentAiViewModel: AiViewModel
        get() = ViewModelProvider((parentFragment ?: requireActivity()) as ViewModelStoreOwner)[AiViewModel::class.java]
    /**
     * Lazy because ChatAdapter needs a context; the first access must happen while the fragment is
     * attached.
     */
    val chatAdapter: ChatAdapter by lazy { ChatAdapter(requireContext()) }
    private val mAdapter get() = chatAdapter
    private val hintAdapter by lazy { AiHintAdapter(requireContext()) }

    /** The AI's answer being streamed now. */
    var currentAiMessage: AiChatMsgAdapterBean? = null

    /** The AI partner chatted with now. */
    var userInfo: UserInfo? = null
        /**
         * Only code inside this class sets the partner, through switchUser.
         */
        private set
    /**
     * Set through setExpressMode and handed to the function dialog in showFunctionDialog.
     */
    private var expressModeInfo: ExpressModeInfo? = null

    fun getCurrentUser(): UserInfo? = userInfo

    fun getExpressMode(): ExpressModeInfo? = expressModeInfo

    fun setExpressMode(info: ExpressModeInfo) {
        expressModeInfo = info
    }

    /**
     * Builds a new controller on every call over the ll_voice panel; its send callback builds the
     * audio action and runs it at once.
     */
    fun getVoiceInputController() =
        VoiceInputController(this, view?.findViewById(R.id.ll_voice), panelCloseCallback) { time, audio -> sendAudioAction(time, audio)() }

    /**
     * Looks the view up on every call; requireView throws when the fragment has no view.
     */
    fun <T : View> findViewCached(id: Int): T = requireView().findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ai_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatAdapter.onAudioClick = audioSelectionCallback
        // Long clicks open the play/delete popup for audio messages or the delete dialog for
        // others.
        chatAdapter.setOnItemLongClickListener { _, _, position -> onMessageLongClick(position) }
        rv_chat.layoutManager = LinearLayoutManager(context)
        rv_chat.adapter = chatAdapter
        // Tapping a hint sends its text as a message stamped with the current time.
        hintAdapter.setOnItemClickListener { _, _, position ->
            sendTextMessage(hintAdapter.data[position], System.currentTimeMillis())
        }
        rv_hint.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_hint.adapter = hintAdapter
        // The switcher reads the view model as soon as it has a user.
        switcher.bindViewModel(aiViewModel)
        switcher.onSelected = ::switchUser
        tv_func_mode.setOnSingleClickListener { showFunctionDialog() }
        tv_voice_func_mode.setOnSingleClickListener { showFunctionDialog() }
        // The bottom bar is hidden while the voice panel is shown; hidePanels restores it.
        tv_voice.setOnSingleClickListener {
            ll_bottom.visibility = View.GONE
            getVoiceInputController().show()
        }
        tv_send.setOnSingleClickListener {
            if (aiViewModel.status.value == SwitcherState.LOADING) waitForAiResponseClick(it)
            else sendTextMessage(et_chat.text.toString(), System.currentTimeMillis())
        }
        observeViewModel()
        // A partner given before the view existed, when switchUser returned early, is applied now;
        // otherwise the first partner is looked up.
        userInfo?.let { switchUser(it) } ?: loadFirstUser()
    }

    private fun observeViewModel() {
        // All observers use the view's lifecycle owner, so they stop when the view is destroyed
        // while the fragment may live on.
        val owner = viewLifecycleOwner
        val fragment = this
        aiViewModel.expressInfo.observeState(owner) {
            onSuccess(ExpressModeObserver(fragment))
            onError(ExpressModeErrorHandler(fragment))
        }
        aiViewModel.hintList.observeState(owner) {
            onSuccess(HintListObserver(fragment))
            onError(HintListErrorHandler(fragment))
        }
        aiViewModel.msgList.observeState(owner) {
            onSuccess(MsgListObserver(fragment))
            onError(MsgListErrorHandler(fragment))
        }
        aiViewModel.aiList.observeState(owner) {
            onSuccess(AiListCallback(fragment))
            onError(AiListErrorCallback(fragment))
        }
        // A received message is appended only if the list does not already contain it, so a
        // repeated delivery adds no second bubble.
        aiViewModel.receiveMsg.observe(owner) { if (!chatAdapter.data.contains(it)) addMessage(it) }
        aiViewModel.sendMsg.observe(owner) { msg ->
            val index = chatAdapter.data.indexOfFirst { it is AiChatMsgAdapterBean && it.id == msg.id }
            if (index < 0) {
                addMessage(msg)
            } else {
                chatAdapter.data[index] = msg
                chatAdapter.notifyItemChanged(index)
            }
        }
        // Each streamed chunk is appended to the answer's bubble.
        aiViewModel.statusText.observe(owner) { chunk ->
            val body = currentAiMessage?.richContentBody ?: return@observe
            // A null text starts as an empty string, so chunks "Hel" then "lo" give "Hello".
            body.text = (body.text ?: "") + chunk
            chatAdapter.notifyItemChanged(chatAdapter.data.indexOf(currentAiMessage))
        }
    }

    /** Starts with the most recent AI partner, or the first one the server lists. */
    private fun loadFirstUser() {
        // The database read runs on the IO dispatcher, and the chosen branch then runs back on the
        // main thread.
        lifecycleScope.launch {
            val recent = withContext(Dispatchers.IO) {
                // Only the first of the top four recent partners is used; an empty table gives
                // null and the server-list path.
                MainApplication.getInstance().database.recentChatAiDao().queryTopFour().firstOrNull()
            }
            if (recent != null) RecentChatUserCoroutine(this@AiChatFragment, recent).run()
            else AiItemObserverCoroutine(this@AiChatFragment).run()
        }
    }

    fun switchUser(user: UserInfo?) {
        // A null partner is ignored and leaves the current chat as it is.
        user ?: return
        userInfo = user
        // Without a view yet, onViewCreated switches to this user.
        if (view == null) return
        // The view model and adapter get the new partner before the list is cleared and reloaded,
        // so loaded messages belong to that partner.
        aiViewModel.user = user
        chatAdapter.chatId = user.userId
        chatAdapter.setNewData(null)
        releaseChatState()
        switcher.setCurrentUser(user)
        insertToDb(user)
        reloadCurrentUser()
    }

    /** Loads the partner's messages, hints and express mode again. */
    fun reloadCurrentUser() {
        // Without a partner or a view nothing is requested.
        val user = userInfo ?: return
        if (view == null) return
        aiViewModel.loadMsgList(user.userId, "")
        aiViewModel.refreshHint(user.userId)
        aiViewModel.loadExpressInfo(user.userId)
        switcher.refresh()
    }

    /** Shows the partner's messages; the server lists the newest first. */
    fun onChatHistoryLoaded(msgList: AiChatMsgListBean) {
        // Reversing puts the oldest message at the top: a server list c, b, a shows as a, b, c. A
        // null list gives an empty chat.
        chatAdapter.setNewData(ArrayList<MultiItemEntity>(msgList.list.orEmpty().reversed()))
        updateChatListLayout()
    }

    fun onHintListChanged(list: List<String>?) {
        // The hint bar is hidden for both a null and an empty list.
        fl_hint.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
        hintAdapter.setNewData(list?.toMutableList())
        updateChatListLayout()
    }

    fun updateChatListLayout() {
        // Posting waits until the list has been laid out, so the scroll sees the new items.
        rv_chat.post(ScrollToBottomRunnable(this))
    }

    fun sendTextMessage(text: String, time: Long) {
        // Blank text, such as only spaces, sends nothing.
        if (text.isBlank()) return
        val content = AiChatContentBean().apply {
            type = 1
            this.text = text
        }
        val msg = AiChatMsgAdapterBean().apply {
            type = 1
            user = AccountManager.getCurrentUserInfo()
            sendTime = time
            richContentBody = content
            // The content is also stored as JSON, so content and richContentBody carry the same
            // data.
            this.content = content.toJson()
            aiUserId = userInfo?.userId ?: 0L
        }
        onContentMessageSent(msg, content)
    }

    /** Shows the sent message, then streams the AI's answer into a new bubble. */
    fun onContentMessageSent(msg: AiChatMsgAdapterBean, content: AiChatContentBean) {
        // Without a current partner nothing is shown or sent.
        val user = userInfo ?: return
        if (!chatAdapter.data.contains(msg)) addMessage(msg)
        // A new placeholder replaces the previous one on every send; its empty text is what
        // streamed chunks extend.
        currentAiMessage = AiChatMsgAdapterBean().apply {
            type = 2
            fromUser = false
            this.user = user
            aiUserId = user.userId
            sendTime = System.currentTimeMillis()
            richContentBody = AiChatContentBean().apply {
                type = 1
                text = ""
            }
        }
        switcher.onMessageBound(msg.sendTime)
        aiViewModel.sendAiMsgStream(user.userId, content, msg) { holder ->
            holder.registerMessageActionCallback(StreamResultHandler(this))
            holder.registerDurationCallback(BeanIdSetter(this))
            holder.registerPositionCallback(LogIdSetter(this))
            // The index callback delivers the type that onMsgTypeGot writes onto the answer's
            // body.
            holder.registerIndexCallback(::onMsgTypeGot)
            holder.registerErrorCallback(StreamErrorHandler(this))
            holder.registerFinishCallback(StreamLaunchAction(this))
        }
    }

    fun startStreamingAiMessage(content: AiChatContentBean) {
        // The placeholder is added to the list only when one exists.
        currentAiMessage?.let { addMessage(it) }
    }

    fun releaseChatState() {
        // Skipped once the view is gone, since switcher is a view.
        if (view != null) switcher.resetMessageState(Long.MAX_VALUE)
    }

    /**
     * The user is out of chances: the dialog's buy button opens the pay page; with retry, the
     * message is sent again once the user is VIP.
     */
    fun onAudioRequested(retry: Boolean, msg: AiChatMsgAdapterBean? = null, content: AiChatContentBean? = null) {
        // With retry, the message is kept in the view model's live data so it can be sent again
        // later.
        if (retry) aiViewModel.emptyChanceMsgLiveData().value = msg
        val dialog = EmptyChanceDialog()
        dialog.buyAction = EmptyChanceDialogAction(dialog, this, msg, content)
        dialog.showNow(childFragmentManager, "")
    }

    fun updateCommonMessage(text: String, delayMillis: Long) {
        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so the notice is dropped if the fragment is
            // destroyed first.
            delay(delayMillis)
            addMessage(AiCommonMsgBean(text))
        }
    }

    fun onChatRestarted() {
        // The list is emptied before reloading, so old messages do not stay on screen while the
        // request runs.
        chatAdapter.setNewData(null)
        reloadCurrentUser()
    }

    fun hidePanels() {
        ll_voice.visibility = View.GONE
        ll_bottom.visibility = View.VISIBLE
    }

    /** Plays or stops the audio of the message at [position]. */
    fun onVoiceSend(position: Int, audio: SendPostMessageBody.Audio) {
        // Rows that are not chat messages are ignored.
        val bean = chatAdapter.data.getOrNull(position) as? AiChatMsgAdapterBean ?: return
        // The view holder is null when the row is off screen, and is passed on as nullable.
        chatAdapter.toggleAudioPlay(rv_chat.findViewHolderForLayoutPosition(position) as BaseQuickViewHolder?, bean)
    }

    fun sendAudioMessage(time: Int, audio: SendPostMessageBody.Audio) {
        val user = userInfo ?: return
        val content = AiChatContentBean().apply {
            // The content holds just this one audio.
            type = 4
            audios = listOf(audio)
        }
        val preview = AiChatMsgAdapterBean().apply {
            type = 1
            this.user = AccountManager.getCurrentUserInfo()
            sendTime = System.currentTimeMillis()
            richContentBody = content
            aiUserId = user.userId
        }
        lifecycleScope.launch {
            // The callback may carry an error, an id or both; the error is toasted and the id is
            // still used.
            aiViewModel.sendAiVoiceMsgSuspend(user.userId, content, preview, aiViewModel) { requestId, error ->
                if (error != null) showErrorToast(error)
                // The audio has its message's id; the AI's answer is fetched once it is ready.
                if (requestId != null) {
                    // The audio keeps this id, which deleteAudioInternal later compares with the
                    // recent chat's last response id.
                    audio.id = requestId
                    aiViewModel.addPullRequest(requestId, user.userId)
                }
            }
        }
    }

    fun saveAiMessage(bean: AiChatMsgAdapterBean) {
        lifecycleScope.launch(Dispatchers.IO) {
            // A message without a body is saved with null text.
            val text = bean.richContentBody?.let { aiViewModel.toDisplayText(it) }
            aiViewModel.saveChatRecord(bean.aiUserId, text, bean.sendTime, bean.id)
        }
    }

    private fun addMessage(bean: MultiItemEntity) {
        // Each added item scrolls the list to the bottom.
        chatAdapter.addData(listOf(bean))
        updateChatListLayout()
    }

    private fun onMessageLongClick(position: Int): Boolean {
        // Rows that are not chat messages return false, so the long click is not consumed.
        val bean = chatAdapter.data.getOrNull(position) as? AiChatMsgAdapterBean ?: return false
        val audio = bean.richContentBody?.audios?.firstOrNull()
        // Only the first audio of a message is offered for play or delete.
        if (audio != null) {
            MoreActionAudioPopup(requireActivity()).apply {
                onPlay = { onVoiceSend(position, audio) }
                onDel = { lifecycleScope.launch { deleteAudio(position, bean, audio) } }
            }.show()
            return true
        }
        val dialog = DeleteDialog()
        dialog.onConfirm = { lifecycleScope.launch { DeleteMsgCoroutine(bean, this@AiChatFragment).invokeSuspend() } }
        dialog.showNow(childFragmentManager, "")
        return true
    }

    /** Deletes one audio of a message; the recent chat follows when it was the last response. */
    private suspend fun deleteAudio(position: Int, bean: AiChatMsgAdapterBean, audio: SendPostMessageBody.Audio) {
        // Any thrown error ends the deletion with a toast; errors that are not RequestException
        // are passed as null.
        val result = runCatching { aiViewModel.deleteSection(bean.id, 2, audio.id) }
            .getOrElse { return showErrorToast(it as? RequestException) }
        if (!result.isSuccess) return showErrorToast(result.exception)
        // The row is changed only after the server reports success, and the recent chat entry is
        // updated after it.
        chatAdapter.removeAudio(position, audio)
        deleteAudioInternal(audio)
    }

    private fun showFunctionDialog() {
        // Inside apply, this is the dialog, so the fragment is captured first for the callbacks
        // and for their lifecycleScope.
        val fragment = this
        AiBotFunctionDialog().apply {
            userInfo = fragment.userInfo
            expressModeInfo = fragment.expressModeInfo
            modeChangeCallback = { mode -> fragment.lifecycleScope.launch { ChatModeSwitchCoroutine(fragment, mode).invoke() } }
            restartCallback = { fragment.lifecycleScope.launch { ChatActionCoroutine(fragment).invoke() } }
        }.showNow(childFragmentManager, "")
    }

}
