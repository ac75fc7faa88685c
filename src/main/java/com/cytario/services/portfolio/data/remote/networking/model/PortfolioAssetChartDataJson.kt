package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.portfolio.domain.entity.OtherChartAsset
import com.cytario.services.portfolio.domain.entity.PortfolioAssetChartData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PortfolioAssetChartDataJson(
    @SerialName("chart_assets")
    val chartAssets: List<ChartAssetJson>?,
    @SerialName("other_assets")
    val otherAssets: OtherChartAssetJson?
) : BaseJson<PortfolioAssetChartData> {

    override fun toDomainModel(): PortfolioAssetChartData {
        return PortfolioAssetChartData(
            chartAssets = chartAssets.toDomainModelList(),
            otherAssets = otherAssets?.let {
                OtherChartAsset(
                    it.symbol,
                    it.faName,
                    it.value,
                    it.valueIrt,
                    it.percent,
                    it.otherAssetsCount
                )
            }
        )
    }
}
