/*
 * Models a bank card's status as a closed set of serializable variants, each with an optional
 * title, built from a numeric code by the companion factory.
 */
package com.cytario.services.sso.bankcard.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization writes each variant's SerialName as its type value.
 */
@Serializable
sealed interface BankCardStatus {
    companion object {
        // Maps the numeric status code to its status; unrecognised or missing codes become Unknown
        fun fromCode(title: String?, code: Int?): BankCardStatus {
            // Code 3 with a null title gives Active(null); code 7 or null gives Unknown(title),
            // passing the title explicitly so the "Unknown" default is not used.
            return when (code) {
                0 -> Deleted(title)
                1 -> InReview(title)
                2 -> Rejected(title)
                3 -> Active(title)
                4 -> Custom(title)
                5 -> CheckSupport(title)
                6 -> NeedEdit(title)
                else -> Unknown(title)
            }
        }
    }

    @Serializable
    @SerialName("Deleted")
    data class Deleted(val title: String?) : BankCardStatus

    @Serializable
    @SerialName("InReview")
    data class InReview(val title: String?) : BankCardStatus

    @Serializable
    @SerialName("Rejected")
    data class Rejected(val title: String?) : BankCardStatus

    @Serializable
    @SerialName("Active")
    data class Active(val title: String?) : BankCardStatus

    @Serializable
    @SerialName("Custom")
    data class Custom(val title: String?) : BankCardStatus

    @Serializable
    @SerialName("CheckSupport")
    data class CheckSupport(val title: String?) : BankCardStatus

    @Serializable
    @SerialName("NeedEdit")
    data class NeedEdit(val title: String?) : BankCardStatus

    /**
     * The default title applies only when Unknown is built or deserialized without a title.
     */
    @Serializable
    @SerialName("Unknown")
    data class Unknown(val title: String? = "Unknown") : BankCardStatus
}
