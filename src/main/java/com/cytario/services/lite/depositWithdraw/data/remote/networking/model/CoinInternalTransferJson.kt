/*
 * Holds the internal-transfer daily-limit fields read from snake_case JSON keys and hands them to
 * the domain CoinInternalTransfer.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.CoinInternalTransfer
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response that omits a key still decodes rather than failing.
 */
@Serializable
data class CoinInternalTransferJson(
    @SerialName("daily_limit")
    val dailyLimit: String? = null,
    @SerialName("is_daily_limited")
    val isDailyLimited: Boolean? = null,
    @SerialName("remaining_daily_limit")
    val remainingDailyLimit: String? = null
) : BaseJson<CoinInternalTransfer>{
    /**
     * Limits stay strings here; nothing is parsed or defaulted.
     */
    override fun toDomainModel(): CoinInternalTransfer = CoinInternalTransfer(
        dailyLimit = dailyLimit,
        isDailyLimited = isDailyLimited,
        remainingDailyLimit = remainingDailyLimit
    )


}
