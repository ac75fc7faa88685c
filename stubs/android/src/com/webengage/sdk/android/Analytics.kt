// Stand-in for the WebEngage SDK's event tracker (com.webengage:android-sdk, not served by the registry).
package com.webengage.sdk.android

class Analytics {
    /** Tracked events as (name, attributes), oldest first. */
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    fun track(eventName: String, attributes: Map<String, Any?>? = null) {
        events += eventName to (attributes ?: emptyMap())
    }
}
