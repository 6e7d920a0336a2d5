/*
 * Tests ConfirmDialog, TeenPasswordDialog and showSnackBar in Robolectric activities, without a
 * server. idle runs the main looper's due work and moves its clock on by the given milliseconds,
 * which is how the tests let dismissals and the snack bar's timed removal happen.
 */
package app.dialog

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tuo.customview.VerificationCodeView
import com.valtemex.melody.R
import com.valtemex.melody.ui.discover.DiscoverActivity
import com.valtemex.melody.ui.user.settings.SettingsActivity
import com.valtemex.melody.utils.KVPrefs
import com.valtemex.melody.utils.extension.showSnackBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DialogsAndSnackTest {
    /**
     * With the default of 0, only work already due is run.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun confirmAndCancelReachTheCallback() {
        val host = Robolectric.buildActivity(DiscoverActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        // Each button gets a fresh dialog. Confirm and cancel must report true and false in that
        // order, and each must close its dialog.
        for (button in listOf(R.id.tv_confirm, R.id.tv_cancel)) {
            val dialog = ConfirmDialog().apply { resultCallback = { results += it } }
            dialog.showNow(host.supportFragmentManager, "")
            dialog.requireView().findViewById<View>(button).performClick()
            idle()
            assertFalse(dialog.isAdded)
        }
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun theTeenPasswordDialogRefusesAWrongPasswordAndLeavesTeenModeOnTheRightOne() {
        KVPrefs.putString("KEY_TEEN_PWD", "1234")
        // The prefs are set before the activity is built, so the dialog starts from a set password
        // with teen mode on.
        KVPrefs.putBoolean("KEY_OPEN_TEEN_MODE", true)
        val host = Robolectric.buildActivity(DiscoverActivity::class.java).setup().get()
        val dialog = TeenPasswordDialog().apply { showNow(host.supportFragmentManager, "") }
        val code = dialog.requireView().findViewById<VerificationCodeView>(R.id.vcv)
        val confirm = dialog.requireView().findViewById<TextView>(R.id.tv_confirm)
        code.setText("1111")
        confirm.performClick()
        // A wrong code shows the error and leaves teen mode on.
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.tv_error).visibility)
        assertEquals(true, KVPrefs.getBoolean("KEY_OPEN_TEEN_MODE", false))
        code.setText("1234")
        // The second tap comes one second of main-clock time after the first.
        idle(1000)
        confirm.performClick()
        idle()
        // The default passed here is true, so false proves the value was written off.
        assertEquals(false, KVPrefs.getBoolean("KEY_OPEN_TEEN_MODE", true))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aSnackBarShowsOnTheTopScreenAndANewOneTakesTheOldOnesPlace() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = settings.findViewById<FrameLayout>(R.id.base_root)
        val before = root.childCount
        settings.showSnackBar("Saved")
        settings.showSnackBar("Saved again")
        idle(100)
        // Two snack bars in a row leave a single added child, showing the newer text.
        assertEquals(before + 1, root.childCount)
        assertEquals("Saved again", root.getChildAt(before).findViewById<TextView>(R.id.tv_snack).text.toString())
        idle(3000)
        // After three more seconds, the snack bar has removed itself.
        assertEquals(before, root.childCount)
    }
}
