package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.data.remote.networking.model.FilterObjectJson
import com.cytario.services.pro.assets.data.remote.networking.model.userWallet.transactions.IoTypeJson
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.services.pro.assets.domain.entity.margin.BonusType
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BonusTransactionJson(
    val id: String?,
    val coin: AssetCoinJson?,
    @SerialName("io_type")
    val ioType: IoTypeJson?,
    val amount: String?,
    @SerialName("margin_bonus_transaction_type")
    val bonusType: FilterObjectJson?,
    @SerialName("created_at")
    val createdAt: Long?
) : BaseJson<BonusTransaction> {
    override fun toDomainModel(): BonusTransaction {

        // The index is compared as a string: "1" gives Charge and "2" gives Settlement. Any other
        // value falls through to DeCharge, so "3", a null index and a missing bonusType all yield
        // DeCharge.
        val type = when (bonusType?.index) {

            "1" -> BonusType.Charge
            "2" -> BonusType.Settlement
            else -> BonusType.DeCharge
        }
        // The id is passed through unchanged and may be null, while the amount falls back to "-"
        // through orDefault.
        return BonusTransaction(
            id = this.id,
            coin = this.coin?.toDomainModel(),
            ioType = this.ioType?.toDomainModel(),
            amount = amount.orDefault("-"),
            bonusType = type,
            createdAt = DateUtil.formatDate(createdAt)
        )
    }
}
