/*
 * Serializable domain model for one coin's pricing row, with prices and daily change kept as
 * strings and a derived change side.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.util.toChangeSide
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SimpleCoinPricing(
    val symbol: String? = null,
    val faName: String? = null,
    val icon: String? = null,
    val dailyChanges: String? = null,
    val eachPrice: String? = null,
    val eachPriceUsdt: String? = null,
    val isFavorite: Boolean = false
) : BaseDomainModel {
    /**
     * Left out of serialized output; recomputed from dailyChanges whenever an instance is built or
     * decoded.
     */
    @Transient
    val changeSide: ChangeSide = dailyChanges.toChangeSide()
}
