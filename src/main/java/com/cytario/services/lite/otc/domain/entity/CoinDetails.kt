/*
 * Holds one coin's market figures, prices and buy, sell and favorite flags as a
 * kotlinx-serializable domain model.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and prices, volume, market cap, changes and decimal places are kept as
 * strings, so callers must parse them and handle null themselves.
 */
@Serializable
data class CoinDetails(
    val message: String?,
    val id: String?,
    val name: String?,
    val faName: String?,
    val symbol: String?,
    val icon: String?,
    val volume: String?,
    val marketCap: String?,
    val changeHourly: String?,
    val changeDaily: String?,
    val changeWeekly: String?,
    val changeMonthly: String?,
    val changeLastThreeMonths: String?,
    val decimalPlace: String?,
    val isBuyEnabled: Boolean?,
    val isSellEnabled: Boolean?,
    val eachPrice: String?,
    val eachPriceUSDT:String?,
    val sellPrice: String?,
    val buyPrice: String?,
    val isFavorite: Boolean?,
    val extra: String?
): BaseDomainModel
