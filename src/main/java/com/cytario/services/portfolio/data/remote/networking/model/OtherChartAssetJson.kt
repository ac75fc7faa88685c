/*
 * Decodes the aggregated slice of a portfolio chart, which has the same fields as a single chart
 * asset plus a count of grouped assets, and maps it to OtherChartAsset.
 */
package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.portfolio.domain.entity.OtherChartAsset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtherChartAssetJson(
    val symbol: String?,
    @SerialName("fa_name")
    val faName: String?,
    val value: String?,
    @SerialName("value_irt")
    val valueIrt: String?,
    val percent: String?,
    @SerialName("other_assets_count")
    val otherAssetsCount: String?,
) : BaseJson<OtherChartAsset> {

    override fun toDomainModel(): BaseDomainModel {
        // Named arguments tie each JSON field to its entity parameter; every value, the count
        // included, stays a nullable string.
        return OtherChartAsset(
            symbol = symbol,
            faName = faName,
            value = value,
            valueIrt = valueIrt,
            percent = percent,
            otherAssetsCount = otherAssetsCount
        )
    }
}
