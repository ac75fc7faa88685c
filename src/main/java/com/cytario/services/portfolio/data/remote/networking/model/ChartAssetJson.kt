/*
 * Holds one chart slice decoded by kotlinx.serialization, with snake_case keys mapped to camelCase
 * properties, and converts it into the ChartAsset domain entity.
 */
package com.cytario.services.portfolio.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.portfolio.domain.entity.ChartAsset
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChartAssetJson(
    val symbol: String?,
    @SerialName("fa_name")
    val faName: String?,
    val value: String?,
    @SerialName("value_irt")
    val valueIrt: String?,
    val percent: String?,
) : BaseJson<ChartAsset> {
    override fun toDomainModel(): BaseDomainModel {
        // Fields pass by position in constructor order; numeric values stay strings and nulls
        // reach the entity unchanged.
        return ChartAsset(symbol, faName, value, valueIrt, percent)
    }
}
