/*
 * Drives the app through clicks under Robolectric: launch opens the start screen from the
 * manifest, chooseTicket answers its prompt, and openTicket opens the question screen that
 * follows. walkTicket answers a whole ticket to reach the result screen. Robolectric only records
 * started activities, so each step takes the next intent from nextStartedActivity and passes it to
 * open, which builds that activity itself.
 */
package com.gmail.disanapa.eb1_100

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

/** Walks the app as a user does, from the launcher on, for the tests. */
object Flow {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Activity> open(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup runs the activity through create, start and resume; idle then runs whatever the
        // screen posted to the main looper before the caller looks at it.
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    /** Starts the activity that the manifest names as launcher, as a phone's launcher does. */
    fun launch(): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Taps the ticket button, types [text] into the prompt and taps OK. */
    fun chooseTicket(main: MainActivity, text: String): AlertDialog {
        main.findViewById<View>(R.id.random).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_text).setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return dialog
    }

    fun openTicket(ticket: Int): ActivityController<VActivity> {
        val main = launch().get()
        chooseTicket(main, ticket.toString())
        return open(shadowOf(main).nextStartedActivity)
    }

    /** The number of the current question's right option, from the bank the screen reads. */
    fun rightOption(v: VActivity): Int {
        // The screen's row is used as a cursor position in mytable, and protv holds the right
        // option as text, parsed to an option number.
        val c = v.db!!.rawQuery("select * from mytable", null)
        c.moveToPosition(v.row)
        return c.getString(c.getColumnIndexOrThrow("protv")).toInt().also { c.close() }
    }

    fun pick(v: VActivity, option: Int) = v.findViewById<View>(OPTIONS[option - 1]).performClick()

    fun next(v: VActivity) = v.findViewById<View>(R.id.next).performClick()

    /** Answers all 20 questions of [ticket], first wrongly on the questions in [wrongOn]; the intent of the result screen. */
    fun walkTicket(ticket: Int, wrongOn: Set<Int>): Intent {
        val v = openTicket(ticket).get()
        for (question in 1..20) {
            val right = rightOption(v)
            // right % 3 + 1 is always a different option among the first three: 1→2, 2→3, 3→1,
            // 4→2, 5→3.
            if (question in wrongOn) pick(v, right % 3 + 1)
            pick(v, right)
            next(v)
        }
        return shadowOf(v).nextStartedActivity
    }

    val OPTIONS = intArrayOf(R.id.otv1, R.id.otv2, R.id.otv3, R.id.otv4, R.id.otv5)
}
