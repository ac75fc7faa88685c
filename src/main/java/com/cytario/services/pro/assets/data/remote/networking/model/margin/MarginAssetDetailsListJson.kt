/*
 * Wraps the server's list response for margin assets and turns its results into a
 * MarginAssetDetailsList. The message field is read but not passed on.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetailsList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarginAssetDetailsListJson(
    @SerialName("message")
    val message: String?,
    @SerialName("results")
    val results: List<MarginAssetDetailsJson?>?,
) : BaseJson<MarginAssetDetailsList> {
    /**
     * Null entries are dropped before conversion, so [a, null, b] gives two assets. A missing
     * results array gives null assets rather than an empty list.
     */
    override fun toDomainModel(): MarginAssetDetailsList {
        return MarginAssetDetailsList(
            assets = results?.filterNotNull()?.toDomainModelList()
        )
    }
}
