/*
 * Maps a coin of a placed spot order from the API's snake_case JSON to the domain SpotCoin.
 */
package com.cytario.services.pro.trade.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.trade.domain.entity.SpotCoin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A coin of a placed spot order as the API sends it.
 */
@Serializable
data class SpotCoinJson(
    val id: Int?,
    val symbol: String?,
    val name: String?,
    @SerialName("fa_name") val faName: String?,
    @SerialName("web_icon") val webIcon: String?,
    @SerialName("app_icon") val appIcon: String?
) : BaseJson<SpotCoin> {
    /**
     * Copies every field over by position, nulls included, with no defaults or checks; SpotCoin's
     * constructor order must keep matching this call.
     */
    override fun toDomainModel() = SpotCoin(id, symbol, name, faName, webIcon, appIcon)
}
