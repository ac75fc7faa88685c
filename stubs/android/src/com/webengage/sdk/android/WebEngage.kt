// Stand-in for the WebEngage SDK (com.webengage:android-sdk), which the registry does not serve.
// It keeps in memory what the app hands the SDK (user profile, events, push token); nothing is sent.
package com.webengage.sdk.android

class WebEngage private constructor() {
    private val user = User()
    private val analytics = Analytics()

    /** The push registration id given by [setRegistrationID]. */
    var registrationId: String? = null
        private set

    /** Push payloads handed over by [receive], oldest first. */
    val receivedMessages = mutableListOf<Map<String, String>>()

    fun user(): User = user

    fun analytics(): Analytics = analytics

    fun setRegistrationID(id: String?) {
        registrationId = id
    }

    fun receive(data: Map<String, String>) {
        receivedMessages += data
    }

    companion object {
        private val instance = WebEngage()

        @JvmStatic
        fun get(): WebEngage = instance
    }
}
