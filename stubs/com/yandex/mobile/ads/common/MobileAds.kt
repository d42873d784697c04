// Stand-in for the Yandex Mobile Ads SDK's common package (the SDK is not served by the registry).
// Nothing goes over the network: initialization calls its listener back at once.
package com.yandex.mobile.ads.common

import android.content.Context

fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    fun initialize(context: Context, listener: InitializationListener) = listener.onInitializationCompleted()

    /**
     * Consent and age flags are dropped here; the real SDK applies them to later ad requests.
     */
    fun setUserConsent(consent: Boolean) {}

    fun setAgeRestrictedUser(ageRestricted: Boolean) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdRequestConfiguration private constructor(private val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError

class AdError

interface ImpressionData
