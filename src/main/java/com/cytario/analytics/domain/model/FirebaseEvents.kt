/*
 * Each analytics event is one case of a sealed class whose constructor fixes an event name and an
 * optional string-to-string parameter map. Object cases pass null params, while data class cases
 * build their map from their own fields. A when over the sealed type can therefore cover every
 * case without an else branch.
 */
package com.cytario.analytics.domain.model

/**
 * Both values are nullable, so readers must handle a missing name as well as missing params.
 */
sealed class FirebaseEvents(val eventName: String?, val params: Map<String, String>?) :
    Bit24Event {
    companion object

    /**
     * The route is stored under both keys, so route "home" yields route=home and screen_name=home.
     */
    data class MeasureScreenView(val route: String) : FirebaseEvents(
        eventName = "screen_view",
        params = mapOf(
            "route" to route,
            "screen_name" to route
        )
    )

    data class KYCType(val type: FirebaseEventKYCType) : FirebaseEvents(
        eventName = "kyc_type",
        params = mapOf(
            "type" to type.kycName
        )
    )

    data object ReferralCodeClicked : FirebaseEvents(
        eventName = "referral_code_link",
        params = null
    )

    data object OTPSent : FirebaseEvents(
        eventName = "otp_sent",
        params = null
    )

    data object OTPVerified : FirebaseEvents(
        eventName = "otp_verified",
        params = null
    )

    data object Register : FirebaseEvents(
        eventName = "register",
        params = null
    )

    data object LoginVerification : FirebaseEvents(
        eventName = "login_verification",
        params = null
    )

    data object PasswordVerified : FirebaseEvents(
        eventName = "password_verified",
        params = null
    )

    data object UserInfoEntered : FirebaseEvents(
        eventName = "user_info_entered",
        params = null
    )

    data object UserPhotoUpload : FirebaseEvents(
        eventName = "user_photo_upload",
        params = null
    )

    /**
     * Both name and params are null, so the purchase type is kept only in the type field.
     */
    data class Purchase(val type: FirebaseEventPurchaseType) : FirebaseEvents(
        null, null
    )
}
