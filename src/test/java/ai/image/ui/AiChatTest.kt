/*
 * Tests the AI chat tab end to end under Robolectric against an ApiStubServer that each test
 * starts fresh and signs in to with a device login. Tests host the AI home or the recent-chats
 * list in ChatScreen activities and act through real clicks, touches and dialogs. They then poll
 * with waitFor until the adapter data, the views, the local database or the server's own message
 * list reaches the expected state. Expected answers come from answerTo, so streamed text is
 * compared exactly. Setup must run first: it sets the API URL property and the login token that
 * every later API call uses.
 */
package ai.image.ui

import ai.express.dialog.AiBotFunctionDialog
import ai.express.dialog.ChooseChatModeDialog
import ai.express.dialog.EmptyChanceDialog
import android.Manifest
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.dialog.DeleteDialog
import app.ui.ai.chat.adapter.AudioAdapter
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import com.valtemex.melody.account.AccountManager
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.model.home.ai.AiChatMsgAdapterBean
import com.valtemex.melody.api.restapi.requestbody.AiUserIdBody
import com.valtemex.melody.api.restapi.requestbody.ExpressModeBody
import com.valtemex.melody.api.restapi.requestbody.LoginDeviceBody
import com.valtemex.melody.api.restapi.requestbody.UserPageInfoBody
import com.valtemex.melody.stub.server.ApiStubServer
import com.valtemex.melody.ui.base.BaseActivity
import com.valtemex.melody.utils.media.voice.VoiceRecorder
import com.valtemex.melody.weiget.home.AiSwitcher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** A screen of the app's own kind, whose base_root shows snack bars. */
class ChatScreen : BaseActivity() {
    /**
     * host adds fragments into base_root from this layout, and the short-recording test reads
     * tv_snack from this activity's view tree.
     */
    override fun getLayoutRes() = R.layout.activity_base
}

/** The AI chat tab as the AI home hosts it, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {
    /**
     * A new server is built for every test, so a field such as freeChances that one test sets does
     * not carry over to the next.
     */
    private lateinit var server: ApiStubServer
    /**
     * This is a getter, so each use fetches apiService from the RequestManager singleton at that
     * moment instead of capturing it when the test object is built.
     */
    private val api get() = RequestManager.getInstance().apiService

    @Before
    fun signIn() {
        // Robolectric runs the main clock on by a running animation's length, and the recorder
        // counts its seconds on that clock; as in AppRun, animations are off.
        android.animation.ValueAnimator::class.java.getMethod("setDurationScale", Float::class.java).invoke(null, 0f)
        // The server is started before url() is read, so the property set next carries the address
        // of the running instance.
        server = ApiStubServer(0).start()
        System.setProperty("melody.api.url", server.url())
        // runBlocking waits on the test thread for the login to finish. The two !! make setup fail
        // at once if the reply has no data or no token. The stored token is what later calls and
        // the fragments' own requests use.
        AccountManager.token = runBlocking { api.postLoginDevice(LoginDeviceBody("device", "device", "")).data!!.token!! }
    }

    @After
    fun stopServer() {
        // Stopping the server and clearing the property leave the next test to set up its own
        // pair.
        server.stop()
        System.clearProperty("melody.api.url")
    }

    /** Runs the main thread's due work and moves its clock on by a frame. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /**
     * The deadline is measured in wall time, so a slow condition fails after ten seconds with the
     * given description instead of hanging.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before any sleep, so a state that already holds costs nothing.
        // Each round sleeps 10 ms of real time so network threads can answer, then moves the main
        // clock on by one 16 ms frame.
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            idle()
        }
    }

    private fun host(fragment: Fragment): ChatScreen {
        // setup() drives the activity through create, start and resume, and each call builds a new
        // activity. That is why the recent-chats list lives in a second ChatScreen while the chat
        // stays in the first.
        val activity = Robolectric.buildActivity(ChatScreen::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        activity.supportFragmentManager.beginTransaction().add(R.id.base_root, fragment).commitNow()
        return activity
    }

    /** The AI home with its chat tab open on the first AI the server lists. */
    private fun openChat(): AiChatFragment {
        val home = AiHomeFragment()
        host(home)
        // Both conditions are needed: the tab list fills first, and the current tab's view is
        // created only afterwards.
        waitFor("the chat tab") { home.fragments.isNotEmpty() && home.currentTab.view != null }
        val chat = home.currentTab
        // A current partner alone is not enough; the hint area turning visible is taken as the
        // sign that the first AI's page has loaded.
        waitFor("the first AI partner") { chat.getCurrentUser() != null && chat.view!!.findViewById<View>(R.id.fl_hint).visibility == View.VISIBLE }
        return chat
    }

    private fun send(chat: AiChatFragment, text: String) {
        chat.requireView().findViewById<EditText>(R.id.et_chat).setText(text)
        chat.requireView().findViewById<View>(R.id.tv_send).performClick()
        // Running the posted work right away puts the sent message into the adapter, which the
        // first test checks with no wait.
        idle()
    }

    /**
     * The chat adapter can hold other row types, so only message beans are kept; counts such as
     * size == 2 ignore the rest.
     */
    private fun messages(chat: AiChatFragment) = chat.chatAdapter.data.filterIsInstance<AiChatMsgAdapterBean>()

    /**
     * This is the exact text the tests expect the server's answer to carry, built from the
     * question and the partner's nickname. Any change in the answer's wording must be matched
     * here.
     */
    private fun answerTo(question: String, ai: UserInfo) =
        "You asked: \"$question\". I am ${ai.nickname}, a stand-in that can only repeat your question."

    private fun waitForAnswer(chat: AiChatFragment, question: String) {
        val answer = answerTo(question, chat.getCurrentUser()!!)
        // The last message is the answer bubble, which fills as the stream arrives, so only a full
        // match ends the wait.
        waitFor("the streamed answer") { messages(chat).lastOrNull()?.richContentBody?.text == answer }
        // A second wait holds the test until the view model's status is off LOADING, so the
        // following step starts on a free chat.
        waitFor("the chat to be free") { chat.aiViewModel.status.value != app.ui.switcher.adapter.SwitcherState.LOADING }
    }

    /**
     * This reads the server's stored messages directly with an empty second field. A null list
     * counts as empty, and a missing data fails at once.
     */
    private fun serverMessages(aiUserId: Long) =
        runBlocking { api.postAIChatMessageList(UserPageInfoBody(aiUserId, "")).data!!.list.orEmpty() }

    /**
     * The type is reified so filterIsInstance can select the dialog class.
     */
    private inline fun <reified T : DialogFragment> shownDialog(owner: Fragment): T {
        // Idling first lets the dialog that a click showed get committed. single() fails if none,
        // or more than one, of that type is open, such as a leftover from an earlier step.
        idle()
        return owner.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun typedMessageShowsThenTheStreamedAnswerFillsItsBubbleAndIsSavedAsTheRecentChat() {
        val chat = openChat()
        val ai = chat.getCurrentUser()!!
        send(chat, "Hello there")
        // The typed message is already first in the list before any answer arrives.
        assertEquals("Hello there", messages(chat).first().richContentBody?.text)

        waitForAnswer(chat, "Hello there")
        val bubbles = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        // The answer is the adapter's last item; !! requires its row to be laid out.
        val last = bubbles.findViewHolderForAdapterPosition(chat.chatAdapter.data.size - 1)!!.itemView
        assertEquals(answerTo("Hello there", ai), last.findViewById<TextView>(R.id.tv_chat_msg).text.toString())
        val dao = MainApplication.getInstance().database.recentChatAiDao()
        // The recent-chat row, keyed by the AI's userId, is written asynchronously, hence the
        // wait.
        waitFor("the recent chat") { dao.query(ai.userId).firstOrNull()?.lastResponse == answerTo("Hello there", ai) }
    }

    @Test
    fun historyAndHintsLoadForThePartnerAndSwitchingPartnerChangesTheChat() {
        val chat = openChat()
        val first = chat.getCurrentUser()!!
        send(chat, "Remember me")
        waitForAnswer(chat, "Remember me")

        // From the switcher: it lists the recent partner and the server's other AIs.
        val switcher = chat.requireView().findViewById<AiSwitcher>(R.id.switcher)
        // The switcher's adapter is reached through its RecyclerView and cast with star
        // projections, so its rows are cast to UserInfo below.
        val listed = switcher.findViewById<RecyclerView>(R.id.rv_chat_users).adapter as com.valtemex.melody.weiget.adapter.BaseQuickAdapter<*, *>
        // Three AIs are expected from the server's list.
        waitFor("the AI list") { listed.data.size == 3 }
        val second = listed.data.map { it as UserInfo }.first { it.userId != first.userId }
        // onSelected is called directly rather than by tapping a row in the switcher.
        switcher.onSelected(second)
        // Two hints appearing in rv_hint is the sign that the second partner's page has loaded.
        waitFor("the second partner's hints") { chat.requireView().findViewById<RecyclerView>(R.id.rv_hint).adapter!!.itemCount == 2 }
        assertEquals(second.userId, chat.getCurrentUser()!!.userId)
        // Nothing was sent to the second partner, so its chat starts empty.
        assertTrue(messages(chat).isEmpty())
        // pictureDrawn is the top-level helper from AiTabsTest in this package.
        waitFor("the second partner's avatar") { pictureDrawn(switcher.findViewById(R.id.iv_switch_avatar)) }

        // From the recent chats list: picking the first partner brings its history back, oldest first.
        val recent = AiRecentChatListFragment()
        host(recent)
        // Two rows are expected, one for each partner the test has visited.
        waitFor("the recent chats") { recent.adapter.data.size == 2 }
        // The row is found by userId instead of assuming the list's order.
        val row = recent.adapter.data.indexOfFirst { it.userId == first.userId }
        val rows = recent.requireView().findViewById<RecyclerView>(R.id.rv)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The click in the second activity switches the chat in the first, so the wait checks both
        // the partner and the loaded history.
        waitFor("the first partner's history") { chat.getCurrentUser()!!.userId == first.userId && messages(chat).size == 2 }
        assertEquals(listOf("Remember me", answerTo("Remember me", first)), messages(chat).map {
            // Messages reloaded from history may lack a richContentBody, so their text is parsed
            // with Gson from the JSON in content.
            it.richContentBody?.text ?: com.google.gson.Gson().fromJson(it.content, com.valtemex.melody.api.restapi.model.home.ai.AiChatContentBean::class.java).text
        })
    }

    @Test
    fun aRecentChatsDeleteConfirmedAfterTheListChangedDeletesTheLongPressedChatOnly() {
        val chat = openChat()
        send(chat, "Remember me")
        waitForAnswer(chat, "Remember me")
        val switcher = chat.requireView().findViewById<AiSwitcher>(R.id.switcher)
        val listed = switcher.findViewById<RecyclerView>(R.id.rv_chat_users).adapter as com.valtemex.melody.weiget.adapter.BaseQuickAdapter<*, *>
        waitFor("the AI list") { listed.data.size == 3 }
        switcher.onSelected(listed.data.map { it as UserInfo }.first { it.userId != chat.getCurrentUser()!!.userId })
        val recent = AiRecentChatListFragment()
        host(recent)
        waitFor("the recent chats") { recent.adapter.data.size == 2 }
        // pressed is row 0, the one about to be long-pressed; other is row 1.
        val (pressed, other) = recent.adapter.data.toList()
        recent.requireView().findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val dialog = shownDialog<DeleteDialog>(recent)
        // The list changes while the dialog is open, as a refresh or an earlier delete does.
        recent.adapter.remove(pressed)
        dialog.requireView().findViewById<View>(R.id.tv_delete).performClick()
        waitFor("the delete") { ShadowToast.getTextOfLatestToast() == recent.getString(R.string.delete_success) }
        // Only other is left, so the confirm did not remove the row that moved into position 0.
        assertEquals(listOf(other.userId), recent.adapter.data.map { it.userId })
    }

    @Test
    fun modeChangeRestartAndDeleteReachTheServer() {
        val chat = openChat()
        val ai = chat.getCurrentUser()!!
        send(chat, "First")
        waitForAnswer(chat, "First")

        // Voice mode from the function dialog.
        chat.requireView().findViewById<View>(R.id.tv_func_mode).performClick()
        // The mode dialog is a child of the function dialog, which is a child of the chat, so each
        // shownDialog looks in its own parent's fragment manager.
        val functions = shownDialog<AiBotFunctionDialog>(chat)
        functions.requireView().findViewById<View>(R.id.f_mode).performClick()
        shownDialog<ChooseChatModeDialog>(functions).requireView().findViewById<View>(R.id.tv_audio).performClick()
        waitFor("voice mode") { chat.requireView().findViewById<TextView>(R.id.tv_func_mode).text == chat.getString(R.string.audio_mode) }
        // After audio is picked, the server reports mode 2 for this AI, the same value voiceAnswer
        // sets for voice mode.
        assertEquals(2, runBlocking { api.postGetExpressInfo(AiUserIdBody(ai.userId)).data!!.mode })

        // Deleting the message just sent.
        val sent = messages(chat).first()
        val bubbles = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        // The long-press opens a DeleteDialog on the chat for this bubble.
        bubbles.findViewHolderForAdapterPosition(chat.chatAdapter.data.indexOf(sent))!!.itemView.performLongClick()
        shownDialog<DeleteDialog>(chat).requireView().findViewById<View>(R.id.tv_delete).performClick()
        waitFor("the deleted message to go") { !chat.chatAdapter.data.contains(sent) }
        assertTrue(serverMessages(ai.userId).none { it.id == sent.id })

        // Restarting the conversation; the button takes a second tap only a second after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        chat.requireView().findViewById<View>(R.id.tv_func_mode).performClick()
        val again = shownDialog<AiBotFunctionDialog>(chat)
        again.requireView().findViewById<View>(R.id.f_restart).performClick()
        // The confirm dialog belongs to the second function dialog, not to the first.
        shownDialog<ConfirmDialog>(again).requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor("the emptied chat") { messages(chat).isEmpty() }
        // The restart must empty both the local list and the server's stored history.
        assertTrue(serverMessages(ai.userId).isEmpty())
    }

    @Test
    fun aUserOutOfChancesSeesTheDialog() {
        // This is set before the chat opens, so the very first send already finds no chances left.
        server.freeChances = 0
        val chat = openChat()
        send(chat, "One more please")
        waitFor("the out-of-chances dialog") { chat.childFragmentManager.fragments.any { it is EmptyChanceDialog } }
        // The question stays shown even though no answer comes.
        assertEquals(listOf("One more please"), messages(chat).map { it.richContentBody?.text })
        assertNotNull(chat.aiViewModel.emptyChanceMsgLiveData().value)
    }

    private fun bubble(chat: AiChatFragment, msg: AiChatMsgAdapterBean): View {
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        // indexOf finds the message by equality. If it has left the adapter, the index is -1, no
        // holder is ever found, and the wait times out.
        waitFor("the bubble") { list.findViewHolderForAdapterPosition(chat.chatAdapter.data.indexOf(msg)) != null }
        return list.findViewHolderForAdapterPosition(chat.chatAdapter.data.indexOf(msg))!!.itemView
    }

    /** Holds the voice panel's talk button for [millis]; Robolectric's recorder writes no file, so the test does. */
    private fun recordVoice(chat: AiChatFragment, millis: Long) {
        // Without this grant the press would not start a recording.
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.requireView().findViewById<View>(R.id.tv_voice).performClick()
        val press = chat.requireView().findViewById<View>(R.id.ll_press)
        // The touch goes straight to ll_press with an event time of 0; the matching ACTION_UP
        // below carries millis.
        press.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The path is read after the press, since !! needs the path that recording produced. 2048
        // bytes are written there so the upload has a non-empty file.
        File(VoiceRecorder.filePath!!).writeBytes(ByteArray(2048))
        val end = System.currentTimeMillis() + millis
        // The wait runs in wall time, while waitFor keeps moving the main clock the recorder
        // counts on.
        waitFor("the recording") { System.currentTimeMillis() >= end }
        press.dispatchTouchEvent(MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun aRecordingOverASecondIsUploadedAndShowsAsAVoiceBubbleThatTheAiAnswers() {
        val chat = openChat()
        // 2200 ms is over the one-second minimum.
        recordVoice(chat, 2200)
        waitFor("the voice bubble") { messages(chat).isNotEmpty() }
        chat.requireView().findViewById<View>(R.id.iv_btn_keyboard_in_voice).performClick()
        val voice = messages(chat).single()
        val audio = voice.richContentBody!!.audios!!.single()
        // The audio's url is a file URI, whose local path must exist, and its duration must be at
        // least 2000 ms.
        assertTrue(audio.duration >= 2000 && File(Uri.parse(audio.url).path!!).isFile)
        val audios = bubble(chat, voice).findViewById<RecyclerView>(R.id.rv_audio)
        assertEquals(View.VISIBLE, audios.visibility)
        // The bubble's audio row lists exactly this one audio.
        assertEquals(listOf(audio), (audios.adapter as AudioAdapter).data)
        assertTrue(serverMessages(chat.getCurrentUser()!!.userId).any { it.id == voice.id && audio.id == voice.id })
        // The AI answers a voice question too, as a second message.
        waitFor("the AI's answer") { messages(chat).size == 2 }
    }

    @Test
    fun aRecordingUnderASecondIsRefusedWithItsMessage() {
        val chat = openChat()
        // 300 ms is under a second, so the release should be refused.
        recordVoice(chat, 300)
        val snack = chat.requireActivity().findViewById<TextView>(R.id.tv_snack)
        assertEquals(chat.getString(R.string.record_time_too_short), snack.text.toString())
        // A refused recording adds nothing to the local list or to the server.
        assertTrue(messages(chat).isEmpty() && serverMessages(chat.getCurrentUser()!!.userId).isEmpty())
    }

    /** Asks in voice mode and waits for the polled voice answer. */
    private fun voiceAnswer(question: String): Pair<AiChatFragment, AiChatMsgAdapterBean> {
        val chat = openChat()
        // Voice mode is set through the API rather than the UI; mode 2 is the value the mode test
        // sees after picking audio.
        runBlocking { api.postChangeExpressMode(ExpressModeBody(chat.getCurrentUser()!!.userId, 2)) }
        send(chat, question)
        // The answer counts as arrived only once the last message carries audio.
        waitFor("the voice answer") { messages(chat).lastOrNull()?.richContentBody?.audios?.isNotEmpty() == true }
        return chat to messages(chat).last()
    }

    @Test
    fun aVoiceAnswerPlaysFromTheServedFileAndIsThenMarkedRead() {
        val (chat, answer) = voiceAnswer("Sing for me")
        val audio = answer.richContentBody!!.audios!!.single()
        val audios = bubble(chat, answer).findViewById<RecyclerView>(R.id.rv_audio)
        waitFor("the audio row") { audios.findViewHolderForAdapterPosition(0) != null }
        // The click plays the answer's first and only audio row.
        audios.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // isPlaying is already true right after the click, before the file is fetched.
        assertTrue(audio.isPlaying)
        waitFor("the audio file") { server.audioFilesServed > 0 }
        val reads = MainApplication.getInstance().database.audioReadDao()
        // The read mark is stored in the local database per AI user, which is written
        // asynchronously.
        waitFor("the read mark") { reads.isAudioRead(chat.getCurrentUser()!!.userId).any { it.id == audio.id } }
    }

    @Test
    fun deletingAVoiceAnswerMakesTheQuestionTheRecentChatsLastResponse() {
        val (chat, answer) = voiceAnswer("Sing again")
        val ai = chat.getCurrentUser()!!
        val dao = MainApplication.getInstance().database.recentChatAiDao()
        // The recent chat must first point at the answer, so the later change to the question
        // shows the delete's effect.
        waitFor("the answer as the last response") { dao.query(ai.userId).firstOrNull()?.lastResponseId == answer.id }
        bubble(chat, answer).findViewById<View>(R.id.fl_voice_content).performLongClick()
        // The voice bubble's long-press shows ll_del in the activity instead of a DeleteDialog.
        chat.requireActivity().findViewById<View>(R.id.ll_del).performClick()
        waitFor("the answer to go") { !chat.chatAdapter.data.contains(answer) }
        // With the answer gone, the question's text becomes the recent chat's last response.
        waitFor("the recent chat") { dao.query(ai.userId).first().lastResponse == "Sing again" }
        assertTrue(serverMessages(ai.userId).none { it.id == answer.id })
    }
}
