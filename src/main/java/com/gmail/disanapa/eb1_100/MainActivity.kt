/*
 * Start screen: tapping the random view opens a dialog that asks for a number, and an accepted
 * entry opens VActivity and closes this screen. The dialog checks the input and converts it into
 * the "number" extra. As on the result screen, the back button must be pressed twice within two
 * seconds to leave.
 */
package com.gmail.disanapa.eb1_100

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast

import com.yandex.mobile.ads.common.MobileAds

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

@Suppress("DEPRECATION")
class MainActivity : Activity(), View.OnClickListener {
    /**
     * The activity itself, used wherever a Context is required.
     */
    val context: Context = this
    var random: TextView? = null
    private var final_text: TextView? = null
    var noPicker: NumberPicker? = null

    /**
     * Last value accepted from the dialog.
     */
    var number = 0
    private var backToast: Toast? = null
    private var backPressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configMetrica = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(context, configMetrica)
        setContentView(R.layout.activity_main)
        random = findViewById(R.id.random)
        random!!.setOnClickListener(this)

        MobileAds.setUserConsent(true)

        MobileAds.setAgeRestrictedUser(true)

        MobileAds.initialize(context) {
            println(">>>YandexAds initialize<<<")
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onClick(view: View) {
        val li = LayoutInflater.from(context)
        val promptView = li.inflate(R.layout.prompt, null)
        val mDialogBuilder = AlertDialog.Builder(context)
        mDialogBuilder.setView(promptView)
        val userInput = promptView.findViewById<EditText>(R.id.input_text)

        // The dialog can be closed only with OK. Empty input, 0 and values above 100 just close it
        // and leave this screen open.
        mDialogBuilder.setCancelable(false).setPositiveButton(
            "OK"
        ) { _, _ ->
            if (userInput.text.toString() != "") {
                number = userInput.text.toString().toInt()
                if (number == 0 || number > 100) return@setPositiveButton
                val intent = Intent(this, VActivity::class.java)
                // The value is converted as number * 20 - 20. For example, 1 gives 0, 2 gives 20
                // and 100 gives 1980.
                intent.putExtra("number", number * 20 - 20)
                startActivity(intent)
                finish()
            }
        }
        val alertDialog = mDialogBuilder.create()

        alertDialog.show()
    }

    override fun onBackPressed() {
        // Within 2000 ms of the first press, the second press finishes this activity. Otherwise
        // the warning toast is shown and the timing window restarts.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // Not null, because a non-zero backPressedTime is only set after the else branch has
            // made the toast.
            backToast!!.cancel()
            super.onBackPressed()
            return
        } else {
            backToast =
                Toast.makeText(baseContext, "Нажмите еще раз, чтобы выйти", Toast.LENGTH_SHORT)
            if (backToast != null) backToast!!.show()
        }
        backPressedTime = System.currentTimeMillis()
    }
}
