/*
 * Forms the body sent to submit an internal transfer, encoded by kotlinx.serialization under
 * snake_case keys.
 */
package com.cytario.services.lite.internalTransfer.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the amount, target mobile, password and both verification codes, all as nullable strings.
 */
@Serializable
data class SubmitInternalTransferRequest(
    @SerialName("cryptocurrency_id")
    val cryptocurrencyId: String?, val value: String?,
    val mobile: String?,
    val password: String?,
    @SerialName("sms_2fa_code")
    val smsVerificationCode: String?,
    @SerialName("google_2fa_code")
    val googleVerificationCode: String?,

)
