/*
 * Shows the outcome of a test run from an error count passed in the launching intent and sends the
 * user back to MainActivity. onCreate sets up analytics and ads, fills in the verdict and starts
 * loading an interstitial ad. The banner is loaded only after the first layout pass, when its
 * width can be measured. Leaving by the button or by a confirmed back press shows the interstitial
 * if one has loaded. Dismissing the ad or failing to show it frees it and requests a new one
 * through the stored loader.
 */
package com.gmail.disanapa.eb1_100

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import com.gmail.disanapa.eb1_100.databinding.ActivityMain3Binding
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

import kotlin.math.roundToInt

@Suppress("DEPRECATION")
@SuppressLint("SetTextI18n")
class Main3Activity : Activity(), View.OnClickListener {

    private lateinit var binding: ActivityMain3Binding
    /**
     * Assigned the banner view once loadBannerAd has run after the first layout. It is destroyed
     * in onDestroy.
     */
    private var bannerAd: BannerAdView? = null
    /**
     * Set by the load listener when an ad arrives. It is null until then and again after the ad is
     * dismissed or fails to show, and showAd does nothing while it is null.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Kept so loadInterstitialAd can request a replacement ad. It is cleared in onDestroy, which
     * stops any further reloads.
     */
    private var interstitialAdLoader: InterstitialAdLoader? = null
    private lateinit var bkNacalo: TextView
    private lateinit var proc: TextView
    private lateinit var ocenka: TextView
    /**
     * Number of errors read from the "result" extra.
     */
    private var result = 0
    /**
     * Time of the last unconfirmed back press. It starts at 0, so the first press always takes the
     * warning branch.
     */
    private var backPressedTime: Long = 0

    /**
     * Created on the first back press and cancelled when a second press confirms the exit.
     */
    private var backToast: Toast? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val configMetrica = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(this, configMetrica)
        binding = ActivityMain3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hides the status bar for this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)


// Инициализация библиотеки
        MobileAds.initialize(this) {
            println(">>>YandexAds initialize<<<")
        }

        bkNacalo = findViewById(R.id.bkNacalo)
        bkNacalo.setOnClickListener(this)
        proc = findViewById(R.id.proc)
        proc.setOnClickListener(this)
        ocenka = findViewById(R.id.ocenka)
        ocenka.setOnClickListener(this)
        // A missing extra reads as 0 and is shown as a pass with no errors.
        result = intent.getIntExtra("result", 0)
        // The noun form follows Russian counting rules: one form for 1, another for 2 to 4, and a
        // third for 0 and 5 or more. A negative count matches no branch and leaves the layout's
        // own texts.
        if (result == 0) {
            proc.text = "$result ошибок"
            ocenka.text = "экзамен сдан"
            proc.setTextColor(Color.GREEN)
        }
        if (result == 1) {
            proc.text = "$result ошибка"
            ocenka.text = "экзамен сдан"
            proc.setTextColor(Color.GREEN)
        }
        if (result == 2 || result == 3 || result == 4) {
            proc.text = "$result ошибки"
            ocenka.text = "экзамен сдан"
            proc.setTextColor(Color.GREEN)
        }
        // Five or more errors is a fail, shown in red. For example, 3 errors gives "3 ошибки" in
        // green, while 5 gives "5 ошибок" in red.
        if (result >= 5) {
            proc.text = "$result ошибок"
            ocenka.text = "экзамен не сдан"
            proc.setTextColor(Color.RED)
        }

        val adRequestConfiguration = AdRequestConfiguration.Builder("YOUR_INTERSTITIAL_AD_UNIT_ID").build()
        // The listener writes into the activity field, not into this local value. A failed load
        // leaves interstitialAd null, so a later showAd shows nothing.
        val interstitialAdLoader = InterstitialAdLoader(this).apply {
            setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(ad: InterstitialAd) {
                    this@Main3Activity.interstitialAd = ad
                    println(">>>YandexAds initialization onAdLoader<<<")
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    println(">>>YandexAds initialization onAdFailedLoader<<<")
                }
            })
        }
        this.interstitialAdLoader = interstitialAdLoader
        interstitialAdLoader.loadAd(adRequestConfiguration)

        // Устанавливаем слушатель глобальных изменений макета
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // The listener is removed first so the banner loads only once, after layout has given
            // the view a width.
            override fun onGlobalLayout() {
                // Удаляем слушатель
                binding.banner.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Загружаем баннер
                bannerAd = loadBannerAd(getAdSize())
            }
        })
        // Получение согласия пользователя на обработку персональных данных
        MobileAds.setUserConsent(true)
// Указание пользователя как потенциально неспособного согласится с условиями обработки данных
        MobileAds.setAgeRestrictedUser(true)

// Инициализация библиотеки
        MobileAds.initialize(this) {
            println(">>>>>>>>>>>>> YandexAds initialize <<<<<<<<<<<<<<<<<")
            // Код выполняется после инициализации SDK.
        }
    }

    // Загрузка баннера
    private fun loadBannerAd(adSize: BannerAdSize): BannerAdView {
        // Configures the banner view from the binding and returns that same view, so bannerAd and
        // binding.banner refer to one object.
        binding.banner.setAdSize(adSize)
        binding.banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID")
        binding.banner.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                println(">>>>>>>>>>>>> YandexAdsBanner Loaded <<<<<<<<<<<<<<<<<")
                // If the ad arrives after the activity is destroyed, the banner is freed here.
                // bannerAd was assigned when loadBannerAd returned, before this asynchronous
                // callback.
                if (isDestroyed) {
                    bannerAd?.destroy()
                }
            }

            override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            }

            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}

        })
        binding.banner.loadAd(AdRequest.Builder().build())
        return binding.banner
    }

    // Вычисление ширины баннера и возврат его размера
    private fun getAdSize(): BannerAdSize {
        println(">>>>>>>>>>>>> YandexAdsBanner adSize <<<<<<<<<<<<<<<<<")
        val outMetrics = resources.displayMetrics
        // Вычисление ширины устройства в dp
        var widthPixels = binding.banner.width
        // The width is 0 if the view has not been measured, so the screen width is used instead.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels
        }
        val density = outMetrics.density
        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411.4, which rounds
        // to 411.
        val adWidth = (widthPixels / density).roundToInt()
        // Получение адаптивного размера баннера для ширины экрана
        return BannerAdSize.stickySize(this, adWidth)
    }

    // Загрузка межстраничной рекламы
    private fun loadInterstitialAd() {
        // Задаем настройки рекламного запроса
        val adRequestConfiguration = AdRequestConfiguration
            .Builder("YOUR_INTERSTITIAL_AD_UNIT_ID")
            .build()

        // Загружаем межстраничную рекламу
        interstitialAdLoader?.loadAd(adRequestConfiguration)
    }

    // Показ межстраничной рекламы
    fun showAd() {

        // Does nothing unless a loaded ad is held. The event listener is attached before show.
        interstitialAd?.apply {
            // The ad is shown with this activity as its host. Both dismissal and a failure to show
            // release the ad and request a fresh one.
            setAdEventListener(object : InterstitialAdEventListener {

                // Метод вызывается при появлении рекламы
                override fun onAdShown() {
                    println(">>>YandexAds Interstitial onAdShown<<<")
                }

                // Метод вызывается, если показ рекламы не удался
                override fun onAdFailedToShow(adError: AdError) {
                    // Освобождаем ненужный рекламный блок
                    destroyInterstitialAd()

                    // Загружаем новый рекламный блок
                    loadInterstitialAd()
                }

                // Метод вызывается при нажатии на объявление
                override fun onAdClicked() {
                    println(">>>YandexAds Interstitial onAdClicked<<<")
                }

                // Метод вызывается при скрытии рекламы
                override fun onAdDismissed() {
                    // Освобождаем ненужный рекламный блок
                    destroyInterstitialAd()

                    // Загружаем новый рекламный блок
                    loadInterstitialAd()
                }

                override fun onAdImpression(impressionData: ImpressionData?) {
                    println(">>>YandexAds Interstitial onAdImpression<<<")
                }
            })

            // Выводим рекламное объявление
            show(this@Main3Activity)
        }
    }

    // Уничтожение загрузчика и рекламного блока
    override fun onDestroy() {
        // Stops ad callbacks from reaching this activity once it is gone.
        super.onDestroy()
        // Without this, a load finishing after destruction would still assign interstitialAd.
        interstitialAdLoader?.setAdLoadListener(null)
        interstitialAdLoader = null
        destroyInterstitialAd()
        bannerAd?.destroy()
    }

    // Уничтожить загруженный рекламный блок
    private fun destroyInterstitialAd() {
        // Detaches the listener before dropping the reference, so the old ad no longer calls back
        // into the activity.
        interstitialAd?.setAdEventListener(null)
        interstitialAd = null
    }

    /**
     * Only bkNacalo is handled. Clicks on proc and ocenka reach this method but match no branch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.bkNacalo -> {
                // MainActivity is started first, then the interstitial is shown, and then this
                // activity finishes.
                startActivity(
                    Intent(
                        this, MainActivity::class.java
                    )
                )
                showAd()
                finish()
            }
        }
    }


    override fun onBackPressed() {
        // A second press within 2000 ms confirms the exit. For example, a press at 10000 ms
        // followed by one at 11500 ms exits, because 12000 > 11500. A press at 12500 ms shows the
        // warning again and restarts the window.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // Not null here, because backPressedTime only becomes non-zero after the else branch
            // has created the toast.
            backToast!!.cancel()
            startActivity(
                Intent(
                    this, MainActivity::class.java
                )
            )
            showAd()
            // Finishes this activity after MainActivity has been started and the ad has been
            // requested to show.
            super.onBackPressed()
            return
        } else {
            backToast = Toast.makeText(
                baseContext, "Нажмите еще раз, чтобы выйти на главный экран", Toast.LENGTH_SHORT
            )
            if (backToast != null) backToast!!.show()
        }
        backPressedTime = System.currentTimeMillis()
    }
}
