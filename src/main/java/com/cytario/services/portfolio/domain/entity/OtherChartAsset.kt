/*
 * Describes a chart entry with the same string fields as ChartAsset plus a count of other assets,
 * but no color.
 */
package com.cytario.services.portfolio.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class OtherChartAsset(
    val symbol: String?,
    val faName: String?,
    val value: String?,
    val valueIrt: String?,
    val percent: String?,
    val otherAssetsCount: String?
) : BaseDomainModel
