/*
 * Maps a serialized coin summary to the domain BriefCoin, passing its four nullable strings
 * through unchanged.
 */
package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.news.domain.entity.BriefCoin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefCoinJson(
    val icon: String? = null,
    @SerialName("persian_name")
    val persianName: String? = null,
    val change: String? = null,
    @SerialName("usd_price")
    val usdPrice: String? = null,
) : BaseJson<BriefCoin> {
    /**
     * Arguments are positional, so BriefCoin's parameter order must stay icon, persianName,
     * change, usdPrice.
     */
    override fun toDomainModel() = BriefCoin(icon,persianName, change, usdPrice )
}
