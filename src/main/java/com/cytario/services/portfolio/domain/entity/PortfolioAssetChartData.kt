/*
 * Serializable domain model that pairs a list of chart assets with one separate entry for other
 * assets.
 */
package com.cytario.services.portfolio.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class PortfolioAssetChartData(
    val chartAssets: DomainModelList<ChartAsset>?,
    val otherAssets: OtherChartAsset?
) : BaseDomainModel
