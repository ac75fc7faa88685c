package com.cytario.services.lite.internalTransfer.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.internalTransfer.domain.entity.InternalTransferData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName ties the snake_case JSON keys to these properties, and the nested object is read from
 * the key coin.
 */
@Serializable
data class InternalTransferDataJson(
    @SerialName("daily_limit")
    val dailyLimit: String?,
    val fee: String?,
    @SerialName("max_transfer")
    val maxTransfer: String?,
    @SerialName("min_transfer")
    val minTransfer: String?,
    @SerialName("is_daily_limited")
    val isDailyLimited: Boolean?,
    @SerialName("remaining_daily_limit")
    val remainingDailyLimit: String?,
    @SerialName("coin")
    val internalTransferCoinDataJson: InternalTransferCoinDataJson?
) : BaseJson<InternalTransferData> {
    /**
     * The safe call yields a null internalTransferCoinData when the coin object is null instead of
     * throwing; the amounts stay raw strings.
     */
    override fun toDomainModel(): InternalTransferData {
        return InternalTransferData(
            internalTransferCoinData = internalTransferCoinDataJson?.toDomainModel(),
            dailyLimit = dailyLimit,
            fee = fee,
            maxTransfer = maxTransfer,
            minTransfer = minTransfer,
            remainingDailyLimit = remainingDailyLimit,
            isDailyLimited = isDailyLimited
        )
    }
}
