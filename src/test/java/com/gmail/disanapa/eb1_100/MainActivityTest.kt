/*
 * Checks the start screen: its ticket button opens a prompt for a number from 1 to 100, and blank
 * or out-of-range text closes the prompt and does nothing else. Ticket 3 opens the question screen
 * and finishes the start screen.
 */
package com.gmail.disanapa.eb1_100

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startScreenOpensThePromptOnTheTicketButton() {
        val main = Flow.launch().get()
        assertEquals("Выбрать билет", main.findViewById<TextView>(R.id.random).text.toString())
        main.findViewById<TextView>(R.id.random).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Введите номер билета от 1 до 100", dialog.findViewById<TextView>(R.id.tv).text.toString())
    }

    @Test
    fun aTicketFrom1To100OpensItsQuestionsAndOthersStay() {
        val main = Flow.launch().get()
        // All three inputs run on the same start screen, which must stay open and start nothing
        // after each.
        for (text in listOf("", "0", "101")) {
            val dialog = Flow.chooseTicket(main, text)
            assertFalse(text, dialog.isShowing)
            assertNull(text, shadowOf(main).nextStartedActivity)
            assertFalse(text, main.isFinishing)
        }
        Flow.chooseTicket(main, "3")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VActivity::class.java.name, intent.component!!.className)
        // The extra passed for ticket 3 is 40, not the ticket number itself.
        assertEquals(40, intent.getIntExtra("number", -1))
        assertTrue(main.isFinishing)
    }
}
