/*
 * Walks ticket 3 with chosen wrong answers and checks the result screen. It must count one error
 * per wrongly answered question and word the count in the right Russian plural. It must also pass
 * the exam and colour the count green below 5 errors, and red at 5.
 */
package com.gmail.disanapa.eb1_100

import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Main3ActivityTest {
    @Test
    fun theResultScreenCountsErrorsAndSaysPassOrFail() {
        // Each set names the questions answered wrongly once before the right pick; 0, 1, 2 and 5
        // errors cover all three plural endings.
        val cases = listOf(
            Triple(emptySet(), "0 ошибок", "экзамен сдан"),
            Triple(setOf(1), "1 ошибка", "экзамен сдан"),
            Triple(setOf(7, 20), "2 ошибки", "экзамен сдан"),
            Triple((1..5).toSet(), "5 ошибок", "экзамен не сдан"),
        )
        for ((wrongOn, errors, verdict) in cases) {
            val intent = Flow.walkTicket(3, wrongOn)
            assertEquals(Main3Activity::class.java.name, intent.component!!.className)
            val result = Flow.open<Main3Activity>(intent).get()
            val proc = result.findViewById<TextView>(R.id.proc)
            assertEquals(errors, proc.text.toString())
            assertEquals(verdict, result.findViewById<TextView>(R.id.ocenka).text.toString())
            assertEquals(errors, if (wrongOn.size < 5) Color.GREEN else Color.RED, proc.currentTextColor)
        }
    }

    @Test
    fun backToStartOpensTheStartScreenAfterTheAd() {
        val result = Flow.open<Main3Activity>(Flow.walkTicket(3, emptySet())).get()
        val ad = Ads.interstitial(result)
        result.findViewById<TextView>(R.id.bkNacalo).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // A different interstitial after the tap shows the old one was used and replaced.
        assertNotSame(ad, Ads.interstitial(result))
        assertTrue(result.isFinishing)
    }
}
