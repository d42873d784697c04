/*
 * Checks the double back press on the start, question and result screens. A first press toasts and
 * stays, and a second press within 2 s finishes the screen; the two inner screens then start the
 * start screen, while the start screen starts nothing.
 */
package com.gmail.disanapa.eb1_100

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackButtonTest {
    private fun pressAndToast(screen: Activity, toast: String) {
        // Cleared first, so the latest toast can only come from this press.
        ShadowToast.reset()
        screen.onBackPressed()
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun aSecondPressWithin2sLeavesAndALaterOneToastsAgain() {
        val leave = "Нажмите еще раз, чтобы выйти"
        val toStart = "Нажмите еще раз, чтобы выйти на главный экран"
        val main = Flow.launch().get()
        val question = Flow.openTicket(3).get()
        val result = Flow.open<Main3Activity>(Flow.walkTicket(3, emptySet())).get()
        val screens = listOf(main to leave, question to toStart, result to toStart)

        for ((screen, toast) in screens) pressAndToast(screen, toast)
        // 2100 ms is just past the 2 s window, so the presses that follow count as first presses
        // again.
        Thread.sleep(2100) // the screens read the wall clock
        for ((screen, toast) in screens) pressAndToast(screen, toast)
        for ((screen, _) in screens) {
            screen.onBackPressed()
            assertTrue(screen.isFinishing)
            val started = shadowOf(screen).nextStartedActivity
            if (screen == main) assertNull(started) else assertEquals(MainActivity::class.java.name, started.component!!.className)
        }
    }
}
