/*
 * Converts a collateral source JSON object into MarginOrderCollateralSource, using only its index.
 */
package com.cytario.services.pro.margin.data.remote.networking.model.orders

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderCollateralSource
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CollateralSourceTypeJson(
    @SerialName("index") val index: String?,
    @SerialName("name") val name: String?,
) : BaseJson<MarginOrderCollateralSource> {
    /**
     * A null index and a non-numeric one such as "abc" both give a null from toIntOrNull before
     * unboxOrZero runs, and any result that fromInt does not resolve falls back to Wallet.
     */
    override fun toDomainModel(): MarginOrderCollateralSource =
        MarginOrderCollateralSource.fromInt(index?.toIntOrNull().unboxOrZero())
            ?: MarginOrderCollateralSource.Wallet
}
