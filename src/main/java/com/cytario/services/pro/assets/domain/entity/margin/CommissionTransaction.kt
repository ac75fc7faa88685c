/*
 * Describes one margin commission transaction as a serializable domain model, keeping date,
 * leverage and fee as preformatted strings and deriving a "base/quote" market symbol from the two
 * coins.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Leaving out customId gives each instance a fresh random UUID, so two transactions built from
 * identical arguments are not equal.
 */
@Serializable
data class CommissionTransaction(
    val customId: String = UUID.randomUUID().toString(),
    val createdAt: String,
    val leverage: String,
    val loanStatus: CommissionLoanStatus,
    val loanStatusText: String?,
    val side: CommissionTransactionSide,
    val totalFee: String,
    val baseCoin: AssetCoin?,
    val quoteCoin: AssetCoin?,
    val coin: AssetCoin?,
    val marginOrderId: String?
): BaseDomainModel{
    // Serialized, but not part of equals/hashCode/toString
    val marketSymbol: String = "${baseCoin?.symbol}/${quoteCoin?.symbol}"

    companion object {
        /**
         * The sample omits customId, so it gets one random UUID when the companion is initialized,
         * and its marketSymbol comes from AssetCoin.EMPTY's symbol.
         */
        val mock = CommissionTransaction(
            createdAt = "۱۴۰۳/۰۴/۲۳ - ۱۷:۴۱",
            leverage = "5",
            loanStatus = CommissionLoanStatus.IN_PROGRESS,
            loanStatusText = "در حال انجام",
            side = CommissionTransactionSide.SEll,
            totalFee = "۳۰٬۰۰۰",
            baseCoin = AssetCoin.EMPTY,
            quoteCoin = AssetCoin.EMPTY,
            coin = AssetCoin.EMPTY,
            marginOrderId = "123456789"
        )
    }
}
