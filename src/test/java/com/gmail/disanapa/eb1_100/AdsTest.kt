/*
 * Checks both ad screens, the question screen and the result screen: each keeps the layout's
 * banner view as its banner field and sizes the banner to the view's width. Each loads a fresh
 * interstitial after being left, and drops the interstitial and its loader once destroyed.
 */
package com.gmail.disanapa.eb1_100

import android.app.Activity
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class AdsTest {
    /** Checks the banner and the interstitial of an ad screen, leaves it with [leave], then destroys it. */
    private fun <T : Activity> check(controller: ActivityController<T>, leave: (T) -> Unit) {
        val screen = controller.get()
        val banner = screen.findViewById<BannerAdView>(R.id.banner)
        assertSame(banner, Ads.field(screen, "bannerAd"))
        val size = Ads.field(banner, "adSize") as BannerAdSize
        // The ad size is in dp and the view width in px; under xxhdpi the density is 3, so a 1080
        // px wide banner must carry width 360.
        assertEquals((banner.width / screen.resources.displayMetrics.density).roundToInt(), size.width)

        val ad = Ads.interstitial(screen)
        assertNotNull(ad)
        leave(screen)
        assertNotNull(Ads.interstitial(screen))
        assertNotSame(ad, Ads.interstitial(screen))

        controller.destroy()
        assertNull(Ads.interstitial(screen))
        assertNull(Ads.field(screen, "interstitialAdLoader"))
    }

    @Test
    fun adScreensLoadABannerAndShowTheInterstitialOnLeaving() {
        // Two presses, because the first back press only toasts and the second one leaves.
        check(Flow.openTicket(3)) { it.onBackPressed(); it.onBackPressed() }
        check(Flow.open<Main3Activity>(Flow.walkTicket(3, emptySet()))) { it.onBackPressed(); it.onBackPressed() }
    }
}
