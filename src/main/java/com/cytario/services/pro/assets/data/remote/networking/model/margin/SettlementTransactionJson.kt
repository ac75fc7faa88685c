/*
 * Turns a margin settlement record, any of whose fields may be absent, into a
 * SettlementTransaction entity; side and type are chosen from the index string of their
 * FilterObjectJson, and an unmatched or missing index gives the UNKNOWN/Unknown case.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.data.remote.networking.model.FilterObjectJson
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionSide
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransactionType
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettlementTransactionJson(
    val coin: AssetCoinJson?,
    @SerialName("created_at") val createdAt: Long?,
    val leverage: String?,
    val market: String?,
    @SerialName("settlement_amount") val settlementAmount: String?,
    val side: FilterObjectJson?,
    val type: FilterObjectJson?,
) : BaseJson<SettlementTransaction> {
    /**
     * Arguments are positional, so their order must follow the SettlementTransaction constructor.
     */
    override fun toDomainModel(): SettlementTransaction {
        // A null side or type object gives a null index, which lands in the else branch.
        val sideValue = side?.index
        val typeValue = type?.index
        return SettlementTransaction(
            java.util.UUID.randomUUID().toString(),
            coin?.toDomainModel(),
            DateUtil.formatDate(createdAt),
            leverage ?: "---",
            market ?: "---",
            settlementAmount.orDefault("-"),
            // "1" marks a buy, "0" a sell
            when (sideValue) {
                "1" -> SettlementTransactionSide.BUY
                "0" -> SettlementTransactionSide.SELL
                else -> SettlementTransactionSide.UNKNOWN
            },
            // "1" marks an increment, "0" a decrement
            when (typeValue) {
                "1" -> SettlementTransactionType.Incremental
                "0" -> SettlementTransactionType.Decremental
                else -> SettlementTransactionType.Unknown
            }
        )
    }
}
