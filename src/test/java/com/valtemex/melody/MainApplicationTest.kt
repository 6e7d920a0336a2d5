/*
 * Checks that Robolectric's application is the one MainApplication.getInstance returns, and that
 * DisplayUtil converts 10 dp to a positive pixel count once the app has started.
 */
package com.valtemex.melody

import org.robolectric.RuntimeEnvironment
import com.valtemex.melody.utils.DisplayUtil
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {
    @Test
    fun startsFromTheManifestAndInitialisesTheDisplayHelper() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, MainApplication.getInstance())
        assertTrue(DisplayUtil.dp2px(10f) > 0)
    }
}
