/*
 * Carries the fee, minimum, maximum and daily limits for transferring one coin, decoded from
 * snake_case JSON keys by kotlinx.serialization.
 */
package com.cytario.services.lite.internalTransfer.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All amounts are nullable strings, so they must be parsed before comparing; isDailyLimited is the
 * only Boolean and signals whether the daily limit fields apply.
 */
@Serializable
data class InternalTransferData(
    @SerialName("coin")
    val internalTransferCoinData: InternalTransferCoinData?,
    @SerialName("daily_limit")
    val dailyLimit: String?,
    val fee: String?,
    @SerialName("max_transfer")
    val maxTransfer: String?,
    @SerialName("min_transfer")
    val minTransfer: String?,
    @SerialName("remaining_daily_limit")
    val remainingDailyLimit: String?,
    @SerialName("is_daily_limited")
    val isDailyLimited:Boolean?,
): BaseDomainModel
