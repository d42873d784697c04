// Stand-in for the AppMetrica analytics SDK (not served by the registry): activate keeps the
// config, and nothing is sent.
package io.appmetrica.analytics

import android.content.Context

object AppMetrica {
    private var config: AppMetricaConfig? = null

    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }
}

class AppMetricaConfig private constructor(private val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = AppMetricaConfig(apiKey)
    }

    companion object {
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
