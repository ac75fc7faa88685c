/*
 * Lists user-profile and device actions as a sealed set of Bit24Event data holders. Unlike
 * MetrixEvents, they carry no event name or parameter map, so a consumer must read each subtype's
 * own fields; a when over the interface can be exhaustive.
 */
package com.cytario.analytics.domain.model

sealed interface WebEngageAction : Bit24Event {

    data class LoginUser(
        val ssoId: String
    ) : WebEngageAction

    data object LogoutUser : WebEngageAction

    data class SetUserPhoneNumber internal constructor(
        private val number: String
    ) : WebEngageAction

    data class SetPushToken internal constructor(
        val token: String
    ) : WebEngageAction

    data class SetDevicePushOptIn internal constructor(
        val granted: Boolean
    ) : WebEngageAction

    /**
     * Both fields default to null, so either one, both or neither can be supplied.
     */
    data class SetUserLocation internal constructor(
        private val city: String? = null,
        private val state: String? = null
    ) : WebEngageAction

    data class SendUserData(
        val ssoUserId: String,
        val firstName: String,
        val lastName: String,
        val birthday: String,
        val email: String,
        val mobile: String
    ) : WebEngageAction

    data class SetInstallationSource(
        val source: String?
    ) : WebEngageAction
}
