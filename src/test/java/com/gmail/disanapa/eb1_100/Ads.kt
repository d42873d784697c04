/*
 * Reads a private field by reflection for the tests; getDeclaredField finds only fields declared
 * on the object's own class, not inherited ones.
 */
package com.gmail.disanapa.eb1_100

import android.app.Activity

/** Reads the ad fields that the screens and the ad views keep private. */
object Ads {
    fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    fun interstitial(activity: Activity) = field(activity, "interstitialAd")
}
