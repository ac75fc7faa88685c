/*
 * Describes one asset slice of a portfolio chart with string amounts and share; its color,
 * declared outside the constructor, is mutable, starts transparent and is ignored by equals,
 * hashCode and copy.
 */
package com.cytario.services.portfolio.domain.entity

import androidx.compose.ui.graphics.Color
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ChartAsset(
    val symbol: String?,
    val faName: String?,
    val value: String?,
    val valueIrt: String?,
    val percent: String?
) : BaseDomainModel {
    // Not part of the serialized form
    @Transient
    var color = Color.Transparent
}
