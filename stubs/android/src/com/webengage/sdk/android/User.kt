// Stand-in for the WebEngage SDK's user profile (com.webengage:android-sdk, not served by the registry).
package com.webengage.sdk.android

class User {
    /** The id given by [login]; null while no user is logged in. */
    var userId: String? = null
        private set

    /** Profile fields and custom attributes by name. */
    val attributes = mutableMapOf<String, Any?>()

    fun login(userId: String) {
        this.userId = userId
    }

    fun logout() {
        userId = null
        attributes.clear()
    }

    fun setFirstName(name: String?) { attributes["we_first_name"] = name }

    fun setLastName(name: String?) { attributes["we_last_name"] = name }

    fun setBirthDate(birthDate: String?) { attributes["we_birth_date"] = birthDate }

    fun setEmail(email: String?) { attributes["we_email"] = email }

    fun setPhoneNumber(phone: String?) { attributes["we_phone"] = phone }

    fun setDevicePushOptIn(optIn: Boolean) { attributes["we_push_opt_in"] = optIn }

    fun setAttribute(key: String, value: String?) { attributes[key] = value }
}
