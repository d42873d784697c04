/*
 * Checks the question screen on ticket 3: the first opening copies the question bank into the
 * app's databases, and a pick turns red or green, with one error per question at most. next waits
 * for a right pick, and options that a question lacks turn invisible. Colours are compared as
 * resolved colour ints, so every resource id passed to assertColours goes through getColor first.
 */
package com.gmail.disanapa.eb1_100

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VActivityTest {
    private fun text(v: VActivity, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun colour(v: VActivity, option: Int) = v.findViewById<TextView>(Flow.OPTIONS[option - 1]).currentTextColor

    private fun assertColours(v: VActivity, marked: Int, colour: Int) {
        for (option in 1..5) {
            // A marked value of 0 matches no option, so every option must then be black95.
            val expected = if (option == marked) colour else R.color.black95
            assertEquals("option $option", v.getColor(expected), colour(v, option))
        }
    }

    @Test
    fun firstRunCopiesTheBankAndShowsTheTicketsFirstQuestion() {
        val bank = RuntimeEnvironment.getApplication().getDatabasePath("eb100.5.sqlite")
        // The bank must be absent here, so the copy seen below happens when the screen opens.
        assertFalse(bank.exists())
        val v = Flow.openTicket(3).get()
        assertTrue(bank.exists())
        assertEquals("Билет 3, вопрос 1", text(v, R.id.vp))
        for (option in 1..5) assertEquals("Билет 3, вопрос 1: вариант $option", text(v, Flow.OPTIONS[option - 1]))
        assertEquals("Вопрос 1/20", text(v, R.id.nvop))
    }

    @Test
    fun aPickIsMarkedAndAQuestionCountsOneErrorAtMost() {
        val v = Flow.openTicket(3).get()
        val right = Flow.rightOption(v)
        val wrong = (1..5).filter { it != right }
        Flow.pick(v, wrong[0])
        assertColours(v, wrong[0], R.color.red)
        Flow.pick(v, wrong[1])
        assertColours(v, wrong[1], R.color.red)
        // After two wrong picks, the right one still leaves this question at a single error.
        Flow.pick(v, right)
        assertColours(v, right, R.color.green)
        assertEquals(1, v.errors)
    }

    @Test
    fun nextMovesOnOnlyAfterARightPickAndHidesEmptyOptions() {
        val v = Flow.openTicket(3).get()
        val right = Flow.rightOption(v)
        Flow.next(v)
        // right % 5 + 1 is always another option in 1 to 5, for example 5→1; question 1 shows all
        // five.
        Flow.pick(v, right % 5 + 1)
        Flow.next(v)
        Flow.pick(v, right)
        // A right pick followed by a wrong one still leaves next blocked.
        Flow.pick(v, right % 5 + 1)
        Flow.next(v)
        assertEquals("Вопрос 1/20", text(v, R.id.nvop))
        assertEquals("Билет 3, вопрос 1", text(v, R.id.vp))

        Flow.pick(v, right)
        Flow.next(v)
        assertEquals("Вопрос 2/20", text(v, R.id.nvop))
        assertEquals("Билет 3, вопрос 2", text(v, R.id.vp))
        assertEquals("Билет 3, вопрос 2: вариант 3", text(v, R.id.otv3))
        // Hidden options are INVISIBLE rather than GONE, so they keep their place in the layout.
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.otv4).visibility)
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.otv5).visibility)
        assertColours(v, 0, R.color.black95)

        Flow.pick(v, Flow.rightOption(v))
        Flow.next(v)
        assertEquals("Вопрос 3/20", text(v, R.id.nvop))
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.otv4).visibility)
        assertEquals("Билет 3, вопрос 3: вариант 4", text(v, R.id.otv4))
        assertEquals(View.INVISIBLE, v.findViewById<View>(R.id.otv5).visibility)
    }
}
