/*
 * Holds one bonus transaction as a serializable domain model, with amount and timestamp kept as
 * strings; customId defaults to a fresh random UUID, so each instance gets its own key even when
 * id is null.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class BonusTransaction(
    val customId: String = UUID.randomUUID().toString(),
    val id: String?,
    val coin: AssetCoin?,
    val ioType: IOType?,
    val amount: String,
    val bonusType: BonusType,
    val createdAt: String,
) : BaseDomainModel {
    companion object {
        /**
         * Built once for the companion, so every access returns the same instance, but its random
         * customId differs between runs.
         */
        val sample = BonusTransaction(
            id = "22",
            coin = AssetCoin.EMPTY,
            ioType = IOType.Incremental,
            amount = "150,000,000",
            bonusType = BonusType.Charge,
            createdAt = "2025-02-05T10:06:00Z"
        )
    }
}
