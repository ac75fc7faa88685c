/*
 * Serializable margin settlement record with coin, creation time, leverage, market, amount, side
 * and type; customId becomes a random UUID string when not supplied.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class SettlementTransaction(
    val customId: String = UUID.randomUUID().toString(),
    val coin: AssetCoin?,
    val createdAt: String,
    val leverage: String,
    val market: String,
    val settlementAmount: String,
    val side: SettlementTransactionSide,
    val type: SettlementTransactionType
): BaseDomainModel {
    companion object{
        /**
         * Built once when the companion initializes, so its customId is a single random UUID for
         * the whole process; time and amount are preformatted strings.
         */
        val dummy = SettlementTransaction(
            coin = AssetCoin.EMPTY,
            createdAt = "1739014090",
            leverage = "5",
            market = "BTC/IRT",
            settlementAmount = "150,000,000",
            side = SettlementTransactionSide.SELL,
            type = SettlementTransactionType.Incremental
        )
    }
}
