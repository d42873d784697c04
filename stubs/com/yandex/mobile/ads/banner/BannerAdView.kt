// Stand-in for the Yandex Mobile Ads SDK's banner package (the SDK is not served by the registry).
// The banner is a blank view of the size it is given; loadAd reports it loaded at once.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import kotlin.math.roundToInt

/** A sticky banner's size in dp: the width asked for, a fixed height. */
class BannerAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        fun stickySize(context: Context, width: Int) = BannerAdSize(width, 50)
    }
}

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(adRequestError: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}

class BannerAdView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var adSize: BannerAdSize? = null
    private var adUnitId: String? = null
    private var listener: BannerAdEventListener? = null

    fun setAdSize(size: BannerAdSize) {
        adSize = size
        requestLayout()
    }

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        // Reports the ad as loaded synchronously inside loadAd, with or without an ad unit id; the
        // real SDK loads over the network and reports later.
        listener?.onAdLoaded()
    }

    fun destroy() {
        listener = null
    }

    // Takes the width it is given and the ad's height, none before a size is set.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (adSize?.height ?: 0) * resources.displayMetrics.density
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height.roundToInt())
    }
}
