/*
 * Checks shared helpers under Robolectric. Room DAOs are tested for recent chats, audio-read marks
 * and chat users, on the application's database cleared first. LiveEventBus delivery is tested
 * against an activity's lifecycle, and AlphaOrderAnim is checked to end with no views. Every dp
 * conversion helper must give the same pixels at hdpi.
 */
package com.valtemex.melody.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.valtemex.melody.MainApplication
import com.valtemex.melody.account.UserInfo
import com.valtemex.melody.utils.anim.AlphaOrderAnim
import com.valtemex.melody.utils.db.LocalEmUserBean
import com.valtemex.melody.utils.db.ai.AudioReadBean
import com.valtemex.melody.utils.db.ai.RecentChatAiBean
import com.valtemex.melody.utils.db.ai.toRecentChatAi
import com.valtemex.melody.utils.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FoundationTest {

    @Test
    fun databaseStoresPagesAndDeletesRecentChatsAndAudioReadMarks() {
        val db = MainApplication.getInstance().database
        db.clearAllTables()
        val chats = db.recentChatAiDao()
        // User i gets update time i, so newest first orders the 35 rows from 35 down to 1.
        for (i in 1..35L) {
            chats.insert(RecentChatAiBean().apply { userId = i; nickname = "ai$i"; updateTime = i; lastResponseId = i })
        }
        // the same user again replaces its row and, newest now, heads the first page
        chats.insert(RecentChatAiBean().apply { userId = 2; nickname = "again"; updateTime = 100 })
        // queryPage takes an offset: page 0 holds 30 rows and offset 30 holds the remaining 5,
        // since user 2 still has one row.
        val first = chats.queryPage(0)
        assertEquals(30, first.size)
        assertEquals("again", first[0].nickname)
        assertNull(first[0].lastResponseId)
        assertEquals(5, chats.queryPage(30).size)
        // a chat user without an avatar is stored with an empty one
        chats.insert(UserInfo().apply { userId = 36; avatar = null }.toRecentChatAi())
        assertEquals("", chats.query(36).single().avatar)
        chats.delete(36)
        chats.delete(2)
        assertTrue(chats.query(2).isEmpty())
        // With 36 and 2 deleted, the four newest left are 35, 34, 33 and 32.
        assertEquals(listOf(35L, 34L, 33L, 32L), chats.queryTopFour().map { it.userId })

        val reads = db.audioReadDao()
        reads.setAudioRead(AudioReadBean().apply { id = 7; aiUserId = 1 })
        // Storing id 7 again for AI user 2 replaces the row held for user 1, so user 1 has no read
        // marks left.
        reads.setAudioRead(AudioReadBean().apply { id = 7; aiUserId = 2 })
        assertTrue(reads.isAudioRead(1).isEmpty())
        assertEquals(7L, reads.isAudioRead(2).single().id)

        val users = db.emUserInfoDao()
        runBlocking {
            users.insert(LocalEmUserBean("hx1", "n", "a"))
            // update rewrites nickname and avatar for the given hx id, so a later lookup sees m.
            users.update("hx1", "m", "b")
            assertEquals(listOf("hx1"), users.queryAllHxUids())
        }
        assertEquals("m", users.getEmUserBean("hx1")?.nickname)
    }

    @Test
    fun liveEventBusDeliversToAStartedScreenAndNotAfterItIsDestroyed() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val got = mutableListOf<Any?>()
        // observe ties delivery to the screen's lifecycle; setup() has resumed it, so the posted
        // value arrives once the looper runs.
        LiveEventBus.get().with("PROFILE_CHANGED").observe(screen.get(), Observer { got.add(it) })
        LiveEventBus.get().with("PROFILE_CHANGED").postValue("first")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("first"), got)

        // After destroy the observer is gone, so the second post leaves the list unchanged.
        screen.pause().stop().destroy()
        LiveEventBus.get().with("PROFILE_CHANGED").postValue("second")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any?>("first"), got)
    }

    @Test
    fun anAlphaFadeWithNoViewsStillEnds() {
        var ended = false
        // With no views added the fade has nothing to animate, yet the end callback still runs
        // once the looper idles.
        AlphaOrderAnim().onEnd { ended = true }.doAlphaAnim()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ended)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dpHelperGivesTheSameSizeUnderEveryName() {
        // hdpi is 1.5 times the base density, so 12 dp becomes 18 px.
        val px = DisplayUtil.dp2px(12f)
        assertEquals(18, px)
        // Every int-returning helper, under each of its names and extension forms, must give the
        // same 18.
        val ints = listOf(DensityUtil.dp2px(12), DensityUtil.dp(12), DensityUtil.dpToPx(12), DensityUtil.dip2px(12f),
            DensityUtil.setDensityXByPixels(12), DensityUtil.dp2px(MainApplication.context, 12f), 12.dp, 12.dip, 12.dp2px, dpToPx(12))
        assertTrue(ints.all { it == px })
        val floats = listOf(DensityUtil.dp2px(12f), DensityUtil.dp2pxF(12f), DensityUtil.dp(12f), DensityUtil.dpToPx(12f), 12f.dp, 12f.px, dp(12f))
        assertTrue(floats.all { it == 18f })
    }
}
