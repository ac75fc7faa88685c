/*
 * Describes one serializable margin transfer with its coin, creation time, id, TransferType and
 * value, all amounts and times kept as strings.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class TransferTransaction(
    val customId: String = UUID.randomUUID().toString(),
    val coin: AssetCoin?,
    val createdAt: String,
    val id: String?,
    val transferType: TransferType,
    val value: String,
) : BaseDomainModel {

    companion object {
        /**
         * Sample instance; its customId is generated once, when the companion object initializes.
         */
        val EMPTY = TransferTransaction(
            coin = AssetCoin.EMPTY,
            createdAt = "1738742760",
            id = "22",
            transferType = TransferType.ToMain,
            value = "150,000,000"
        )
    }
}
