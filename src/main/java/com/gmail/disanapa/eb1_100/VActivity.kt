/*
 * Runs a quiz screen that shows one database row at a time, starting from the row index passed in
 * the "number" extra, and sends the error count to Main3Activity once the question numbered colvop
 * is answered right. onCreate opens the question database through DatabaseHelper, fills the
 * question view and up to five answer views, and starts loading the interstitial and banner ads.
 * Each answer tap (otv1 to otv5) compares its option number with the row's protv column, colors
 * the pick, and updates rightPick and errors. display then either moves to the next row or leaves
 * the screen. A second back press within two seconds opens MainActivity and tries to show the
 * interstitial ad.
 */
package com.gmail.disanapa.eb1_100

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import com.gmail.disanapa.eb1_100.databinding.ActivityVoprosBinding
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import java.io.IOException

import kotlin.math.roundToInt

@Suppress("NAME_SHADOWING")
class VActivity : Activity() {
    /**
     * A second handle, opened in onCreate with openOrCreateDatabase. display reads the following
     * questions through it, while onCreate and the answer handlers read through mDb.
     */
    var db: SQLiteDatabase? = null
    var vopros: TextView? = null
    var otv1: TextView? = null
    var otv2: TextView? = null
    var otv3: TextView? = null
    var otv4: TextView? = null
    var otv5: TextView? = null
    var nvop: TextView? = null
    /**
     * One-based count of the question on screen. It is shown in nvop and compared with colvop to
     * decide when display leaves the screen.
     */
    var questionNumber: Int = 1
    private var mDb: SQLiteDatabase? = null
    private var mDBHelper: DatabaseHelper? = null
    /**
     * Zero-based cursor position of the current question in mytable. It comes from the "number"
     * extra and grows by one each time display advances.
     */
    var row: Int = 0
    var names1: Int = 0
    /**
     * Is 1 only while the latest answer tap hit the right option. display advances only when it is
     * 1 and sets it back to 0 afterwards.
     */
    var rightPick: Int = 0
    /**
     * Running count of questions that got at least one wrong pick. It is passed to Main3Activity
     * as "result".
     */
    var errors: Int = 0
    var penalty: Int = 1
    var proc2 = 1
    var colvop = 20
    var colvop1: Int = 0
    var proc3: Int = 0
    var proc4: Int = 0
    private var backToast: Toast? = null
    /**
     * Starting at 0 makes the first back press always take the toast branch, because 0 + 2000 is
     * far below the current time.
     */
    private var backPressedTime = 0L
    var proc6: Int = 0
    private lateinit var binding: ActivityVoprosBinding
    var proc9: Int = 0
    /**
     * Stored so loadInterstitialAd can reuse it and onDestroy can detach its listener.
     */
    private var interstitialAdLoader: InterstitialAdLoader? = null
    private var interstitialAd: InterstitialAd? = null
    private var bannerAd: BannerAdView? = null


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flag is set before setContentView, so the screen is laid out full-screen from
        // the start.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // A missing extra gives 0, which is the first row of the table.
        row = intent.getIntExtra("number", 0)

        super.onCreate(savedInstanceState)

        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(this, config)

        binding = ActivityVoprosBinding.inflate(layoutInflater)
        setContentView(binding.root)


        //====================================================================================================
        // Yandex Initialize
        MobileAds.initialize(this) {
            println(">>>YandexAds initialize<<<")
        }
        //====================================================================================================


        //====================================================================================================
        // создание экземпляра подключения к базе
        mDBHelper = DatabaseHelper(this)

        try {
            // A failed update is rethrown as an Error, so the activity crashes instead of running
            // without questions.
            mDBHelper!!.updateDataBase()
        }
        catch (mIOException: IOException) {
            throw Error("UnableToUpdateDatabase")
        }
        mDb = mDBHelper!!.writableDatabase
        //====================================================================================================


        vopros=findViewById(R.id.vp)
        otv1=findViewById(R.id.otv1)
        otv2=findViewById(R.id.otv2)
        otv3=findViewById(R.id.otv3)
        otv4=findViewById(R.id.otv4)
        otv5=findViewById(R.id.otv5)
        nvop=findViewById(R.id.nvop)



        // If mytable already exists, the create statement leaves it untouched. display later reads
        // the vopros and otv columns through this handle.
        db = this.openOrCreateDatabase("eb100.5.sqlite",MODE_PRIVATE,null)
        db?.execSQL("create table if not exists mytable(name varchar, sur_name varchar)")


        //===========


        var c1:Cursor = mDb!!.rawQuery("select * from mytable", null)
            c1.moveToPosition(row)
            var vopr:String? = c1.getString(c1.getColumnIndexOrThrow("vopros"))
            var otvet1:String? = c1.getString(c1.getColumnIndexOrThrow("otv1"))
            var otvet2:String? = c1.getString(c1.getColumnIndexOrThrow("otv2"))
            var otvet3:String? = c1.getString(c1.getColumnIndexOrThrow("otv3"))
            var otvet4:String? = c1.getString(c1.getColumnIndexOrThrow("otv4"))
            var otvet5:String? = c1.getString(c1.getColumnIndexOrThrow("otv5"))
            c1.close()
            vopros!!.append(vopr)
            otv1!!.append(otvet1)
            otv2!!.append(otvet2)
            otv3!!.append(otvet3)
            // Empty fourth or fifth answers are not appended, but the views stay visible with no
            // text. Only display hides them.
            if(!(otvet4.equals("", true))) {
                otv4!!.append(otvet4)
            }
            if(!(otvet5.equals("", true))) {
                otv5!!.append(otvet5)
            }

            // This screen always starts at question 1 of colvop, whatever row it shows.
            nvop!!.setText("Вопрос 1/".plus(colvop))


        //===========


        val interstitialAdLoader = InterstitialAdLoader(this)
        interstitialAdLoader.setAdLoadListener(object : InterstitialAdLoadListener {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                println(">>>YandexAds interstitial onAdLoader<<<")
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                println(">>>YandexAds interstitial onAdFailedLoader<<<")
            }
        })
        // The field has to be set before loadInterstitialAd runs, because that method reaches the
        // loader only through this field.
        this@VActivity.interstitialAdLoader = interstitialAdLoader

        loadInterstitialAd()



        //YandexBanner
        binding.banner.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes the banner load once, on the first layout
                    // pass, when its width is already known.
                    binding.banner.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    // Создание объявления баннера.
                    bannerAd = loadBannerAd(getAdSize())
                }
            })

        MobileAds.setUserConsent(true)
        MobileAds.setAgeRestrictedUser(true)

        MobileAds.initialize(this) {
            println(">>>>>>>>>>>>> YandexAds initialize <<<<<<<<<<<<<<<<<")
        }

    }






    //YandexBanner
    @SuppressLint("VisibleForTests")
    private fun loadBannerAd(adSize: BannerAdSize)
            : BannerAdView {
        // The size comes from getAdSize, which is measured after layout.
        binding.banner.setAdSize(adSize)
        binding.banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
        binding.banner.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                println(">>>>>>>>>>>>> YandexAdsBanner Loaded <<<<<<<<<<<<<<<<<")
                // If the activity has already been destroyed, release the banner.
                if (isDestroyed) {
                    bannerAd?.destroy()
                }
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {

            }

            override fun onAdClicked() {

            }

            override fun onLeftApplication() {

            }

            override fun onReturnedToApplication() {

            }

            override fun onImpression(impressionData: ImpressionData?) {

            }
        })

        val adRequest = AdRequest.Builder().build()
        binding.banner.loadAd(adRequest)

        // Returns the layout's own banner view, so bannerAd and binding.banner are one object.
        return binding.banner
    }
    private fun getAdSize(): BannerAdSize {
        println(">>>>>>>>>>>>> YandexAdsBanner adSize <<<<<<<<<<<<<<<<<")
        var adWidthPixels = binding.banner.width
        // Width is 0 before layout. The full screen width is used as the fallback.
        if (adWidthPixels == 0) {
            adWidthPixels = resources.displayMetrics.widthPixels
        }
        // Converts pixels to density-independent units. For example, 1080 px at density 2.625
        // gives 411.43, which rounds to 411.
        val adWidth = (adWidthPixels / resources.displayMetrics.density).roundToInt()
        return BannerAdSize.stickySize(this, adWidth)
    }

    //InterstitialAd
    private fun loadInterstitialAd() {
        // Создание объекта конфигурации для запроса объявления.
        val adRequestConfiguration = AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build()
        // Загрузка межстраничного объявления.
        interstitialAdLoader?.loadAd(adRequestConfiguration)
    }
    fun showAd() {
        // If no ad has finished loading, a back press leaves without any ad.
        if (interstitialAd != null) {
            interstitialAd?.setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() { println(">>>YandexAds interstitial onAdShown<<<") }
                override fun onAdFailedToShow(adError: AdError) {
                    // The ad is cleared and a new one is requested, so a later showAd has a fresh
                    // ad to show.
                    destroyInterstitialAd()
                    loadInterstitialAd()
                }
                override fun onAdDismissed() {
                    destroyInterstitialAd()
                    loadInterstitialAd()
                }
                override fun onAdClicked() { println(">>>YandexAds interstitial onAdClicked<<<") }
                override fun onAdImpression(impressionData: ImpressionData?) { println(">>>YandexAds interstitial onAdImpression<<<") }
            })
            interstitialAd?.show(this@VActivity)
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Detaching the listener keeps a late load callback from setting interstitialAd after the
        // activity is gone.
        interstitialAdLoader?.setAdLoadListener(null)
        interstitialAdLoader = null
        destroyInterstitialAd()
        bannerAd?.destroy()
        db?.close()
        mDBHelper?.close()
    }

    private fun destroyInterstitialAd() {
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
    }






    /**
     * Handles a tap on option 1. The right option number is stored as text in protv.
     */
    fun otv1(v: View?) {
        // All five options are reset first, so only the latest pick stays colored.
        otv1!!.setTextColor(resources.getColor(R.color.black95))
        otv2!!.setTextColor(resources.getColor(R.color.black95))
        otv3!!.setTextColor(resources.getColor(R.color.black95))
        otv4!!.setTextColor(resources.getColor(R.color.black95))
        otv5!!.setTextColor(resources.getColor(R.color.black95))

        // The row is read again on every tap rather than kept from onCreate, so each handler
        // depends on mDb still being open.
        var c:Cursor = mDb!!.rawQuery("select * from mytable", null)
        c.moveToPosition(row)
        var pr:String? = c.getString(c.getColumnIndexOrThrow("protv"))
        c.close()
        // A null protv makes equals return false, so the pick counts as wrong. For example, protv
        // "3" marks this tap red and adds penalty to errors.
        if (pr.equals("1", true)) {
            rightPick = 1
            otv1!!.setTextColor(resources.getColor(R.color.green))
        }
        else {
            // Clearing rightPick also undoes an earlier right pick, so display will not advance
            // until a right option is tapped again.
            rightPick = 0
            // A wrong pick moves penalty into errors and zeroes it, so further wrong picks on the
            // same question add nothing. Each question adds at most 1 to errors.
            errors += penalty
            penalty = 0
            otv1!!.setTextColor(resources.getColor(R.color.red))
        }
    }
    /**
     * Handles option 2 the same way as otv1, checking protv against "2".
     */
    fun otv2(v: View?) {
        otv1!!.setTextColor(resources.getColor(R.color.black95))
        otv2!!.setTextColor(resources.getColor(R.color.black95))
        otv3!!.setTextColor(resources.getColor(R.color.black95))
        otv4!!.setTextColor(resources.getColor(R.color.black95))
        otv5!!.setTextColor(resources.getColor(R.color.black95))
                //----------------------------------------------------------------
        var c:Cursor = mDb!!.rawQuery("select * from mytable", null)
        c.moveToPosition(row)
        var pr:String? = c.getString(c.getColumnIndexOrThrow("protv"))
        c.close()
        if (pr.equals("2", true)) {
            rightPick = 1
            otv2!!.setTextColor(resources.getColor(R.color.green))
        }
        else {
            rightPick = 0
            // For example, two wrong taps on one question add 1 and then 0, leaving errors one
            // higher.
            errors += penalty
            penalty = 0
            otv2!!.setTextColor(resources.getColor(R.color.red))
        }
    }
    /**
     * Handles option 3 the same way, checking protv against "3".
     */
    fun otv3(v: View?) {
        otv1!!.setTextColor(resources.getColor(R.color.black95))
        otv2!!.setTextColor(resources.getColor(R.color.black95))
        otv3!!.setTextColor(resources.getColor(R.color.black95))
        otv4!!.setTextColor(resources.getColor(R.color.black95))
        otv5!!.setTextColor(resources.getColor(R.color.black95))
                //----------------------------------------------------------------
        var c:Cursor = mDb!!.rawQuery("select * from mytable", null)
        c.moveToPosition(row)
        var pr:String? = c.getString(c.getColumnIndexOrThrow("protv"))
        c.close()
        if (pr.equals("3", true)) {
            rightPick = 1
            otv3!!.setTextColor(resources.getColor(R.color.green))
        }
        else {
            rightPick = 0
            errors += penalty
            penalty = 0
            otv3!!.setTextColor(resources.getColor(R.color.red))
        }
    }
    /**
     * Handles option 4. Its view may be hidden when the row has no fourth answer.
     */
    fun otv4(v: View?) {
        otv1!!.setTextColor(resources.getColor(R.color.black95))
        otv2!!.setTextColor(resources.getColor(R.color.black95))
        otv3!!.setTextColor(resources.getColor(R.color.black95))
        otv4!!.setTextColor(resources.getColor(R.color.black95))
        otv5!!.setTextColor(resources.getColor(R.color.black95))
                //----------------------------------------------------------------
        var c:Cursor = mDb!!.rawQuery("select * from mytable", null)
        c.moveToPosition(row)
        var pr:String? = c.getString(c.getColumnIndexOrThrow("protv"))
        c.close()
        if (pr.equals("4", true)) {
            rightPick = 1
            otv4!!.setTextColor(resources.getColor(R.color.green))
        }
        else {
            rightPick = 0
            errors += penalty
            penalty = 0
            otv4!!.setTextColor(resources.getColor(R.color.red))
        }
    }
    /**
     * Handles option 5. It follows the same penalty rules as the other four handlers.
     */
    fun otv5(v: View?) {
        otv1!!.setTextColor(resources.getColor(R.color.black95))
        otv2!!.setTextColor(resources.getColor(R.color.black95))
        otv3!!.setTextColor(resources.getColor(R.color.black95))
        otv4!!.setTextColor(resources.getColor(R.color.black95))
        otv5!!.setTextColor(resources.getColor(R.color.black95))
                //----------------------------------------------------------------
        var c:Cursor = mDb!!.rawQuery("select * from mytable", null)
        c.moveToPosition(row)
        var pr:String? = c.getString(c.getColumnIndexOrThrow("protv"))
        c.close()
        if (pr.equals("5", true)) {
            rightPick = 1
            otv5!!.setTextColor(resources.getColor(R.color.green))
        }
        else {
            rightPick = 0
            errors += penalty
            penalty = 0
            // The red color stays until the next answer tap or until display resets all colors.
            otv5!!.setTextColor(resources.getColor(R.color.red))
        }
    }


    /**
     * Handles the next-question tap. While rightPick is 0, whether after no pick or a wrong last
     * pick, nothing happens.
     */
    @SuppressLint("SetTextI18n")
    fun display(v: View?) {
        // Leaving happens only after the 20th question has been answered correctly. errors go to
        // Main3Activity as "result", and finish() keeps this screen off the back stack.
        if((questionNumber == colvop) && (rightPick == 1)) {
            // The error count travels as an Int extra. For example, three questions missed once
            // each send result 3.
            val intent: Intent = Intent(this, Main3Activity::class.java)
            intent.putExtra("result",errors)
            startActivity(intent)
            finish()
        }


        else {
            if (rightPick == 1) {
                // Views hidden on the previous question are shown again before the next row
                // decides whether to hide them.
                otv4!!.visibility = View.VISIBLE
                otv5!!.visibility = View.VISIBLE
                    // Arms the one-point penalty for the new question. A first wrong pick on it
                    // will add 1 to errors.
                    penalty = 1
                        // For example, going from 19 to 20 makes the next right answer plus a tap
                        // on display leave the screen instead of advancing.
                        questionNumber += 1
                        // Texts are cleared because the new values are added with append, which
                        // would otherwise join them to the old text.
                        vopros!!.text = ""
                        otv1!!.text = ""
                        otv2!!.text = ""
                        otv3!!.text = ""
                        otv4!!.text = ""
                        otv5!!.text = ""

                        otv1!!.setTextColor(resources.getColor(R.color.black95))
                        otv2!!.setTextColor(resources.getColor(R.color.black95))
                        otv3!!.setTextColor(resources.getColor(R.color.black95))
                        otv4!!.setTextColor(resources.getColor(R.color.black95))
                        otv5!!.setTextColor(resources.getColor(R.color.black95))
                        // This reads through db, not mDb, so the next questions come from the
                        // table opened with openOrCreateDatabase.
                        var c1: Cursor = db!!.rawQuery("select * from mytable", null)
                        // row is incremented before moveToPosition, so the cursor lands on the
                        // next row.
                        row += 1
                        c1.moveToPosition(row)
                        var vopr: String? = c1.getString(c1.getColumnIndexOrThrow("vopros"))
                        var otvet1: String? = c1.getString(c1.getColumnIndexOrThrow("otv1"))
                        var otvet2: String? = c1.getString(c1.getColumnIndexOrThrow("otv2"))
                        var otvet3: String? = c1.getString(c1.getColumnIndexOrThrow("otv3"))
                        var otvet4: String? = c1.getString(c1.getColumnIndexOrThrow("otv4"))
                        var otvet5: String? = c1.getString(c1.getColumnIndexOrThrow("otv5"))
                        c1.close()
                        vopros!!.append(vopr)
                        otv1!!.append(otvet1)
                        otv2!!.append(otvet2)
                        otv3!!.append(otvet3)
                        // An empty fourth or fifth answer hides its view, so the player cannot tap
                        // a blank option.
                        if (otvet4.equals("", true)) {
                            otv4!!.visibility = View.INVISIBLE
                        } else {
                            otv4!!.append(otvet4)
                        }
                        if (otvet5.equals("", true)) {
                            otv5!!.visibility = View.INVISIBLE
                        } else {
                            otv5!!.append(otvet5)
                         }

                        // For example, questionNumber = 5 and colvop = 20 give "Вопрос 5/20".
                        nvop!!.setText("Вопрос ".plus(questionNumber) + "/".plus(colvop))
                        // Resetting here means a second tap on display without a new right pick
                        // does not skip a question.
                        rightPick = 0
            }
        }


    }


    override fun onBackPressed() {
        // For example, a first press at time 10000 stores 10000. A second press at 11500 passes,
        // since 12000 > 11500. A press at 12500 shows the toast again.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // This is non-null here, because reaching this branch needs an earlier press, and that
            // press created the toast.
            backToast!!.cancel()

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)

            // showAd runs after MainActivity is started and before this activity finishes, and
            // only shows an ad if one has loaded.
            showAd()
            super.onBackPressed()

            return
        }
        else {
            backToast =
                Toast.makeText(baseContext, "Нажмите еще раз, чтобы выйти на главный экран", Toast.LENGTH_SHORT)
            if (backToast != null) {
                backToast!!.show()
            }
        }
        // Only the toast branch reaches this line, because the exit branch returns first.
        backPressedTime = System.currentTimeMillis()
    }
}
