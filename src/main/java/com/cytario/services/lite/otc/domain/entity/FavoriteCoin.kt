/*
 * Serializable record for one coin, holding faName, symbol, icon, changes and eachPrice as
 * nullable strings, so the price and change are kept as text, not numbers.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCoin(
    val faName: String?,
    val symbol: String?,
    val icon: String?,
    val changes: String?,
    val eachPrice: String?
) : BaseDomainModel
