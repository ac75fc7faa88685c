// Stand-in for the WebEngage SDK's configuration (com.webengage:android-sdk, not served by the registry).
package com.webengage.sdk.android

class WebEngageConfig private constructor(
    val webEngageKey: String?,
    val debugMode: Boolean,
    val proxyURL: String?
) {
    class Builder {
        private var webEngageKey: String? = null
        private var debugMode = false
        private var proxyURL: String? = null

        fun setWebEngageKey(key: String) = apply { webEngageKey = key }

        fun setDebugMode(debug: Boolean) = apply { debugMode = debug }

        fun setProxyURL(url: String) = apply { proxyURL = url }

        fun build() = WebEngageConfig(webEngageKey, debugMode, proxyURL)
    }
}
