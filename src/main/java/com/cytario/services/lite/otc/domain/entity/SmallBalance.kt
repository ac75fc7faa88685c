/*
 * Serializable asset holding with its available amount, values in USDT and IRT, and unit price.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Amounts and prices stay strings, so parse them before any arithmetic.
 */
@Serializable
data class SmallBalance(
    val id: String?,
    val symbol: String?,
    val faName: String?,
    val name: String?,
    val icon: String?,
    val availableValue: String?,
    val availableInUsdt: String?,
    val availableInIrt: String?,
    val eachPrice: String?
) : BaseDomainModel
