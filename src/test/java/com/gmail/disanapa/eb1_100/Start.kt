/*
 * Prints the launcher screen's visible texts instead of asserting anything, walking the window's
 * view tree depth first.
 */
package com.gmail.disanapa.eb1_100

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric, its host here: launches the activity that the manifest names
 * as launcher, as a phone's launcher does, and prints the texts on its screen. Its name keeps it out
 * of the plain test run; the README's start command runs it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = Flow.launch().get()
        println("Screen of ${activity.javaClass.simpleName}:")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so hidden views print nothing;
        // buttons print too, being TextViews.
        if (view is TextView && view.isShown) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
