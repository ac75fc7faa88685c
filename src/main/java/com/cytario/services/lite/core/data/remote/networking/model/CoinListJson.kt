/*
 * Decodes a list of coins with its pagination and builds a CoinList domain model from them.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.model.Pagination
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.core.domain.entity.CoinList
import com.cytario.services.lite.otc.data.remote.networking.model.CoinJson
import com.cytario.services.lite.otc.domain.entity.Coin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinListJson(
    @SerialName("conis")
    val coins: ArrayList<CoinJson>? = null,
    val pagination: Pagination?,
) : BaseJson<CoinList> {
    override fun toDomainModel(): BaseDomainModel {
        return CoinList(
            coins?.toDomainModelList<Coin>(),
            pagination
        )
    }
}
