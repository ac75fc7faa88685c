/*
 * Holds one wallet asset's figures as nullable strings, so amounts and prices stay unparsed text,
 * and @Serializable lets kotlinx.serialization encode and decode it.
 */
package com.cytario.services.portfolio.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class WalletAsset(
    val symbol: String?,
    val faName: String?,
    val value: String?,
    val valueIrt: String?,
    val percent: String?,
    val livePrice: String?,
    val meanPrice: String?,
    val pnl: String?,
) : BaseDomainModel
