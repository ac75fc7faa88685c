package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.otc.domain.entity.FavoriteCoinList
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a response missing message or results still decodes; a null results
 * list stays null in the domain model.
 */
@Serializable
data class FavoriteCoinListJson(
    val message: String?,
    val results: List<FavoriteCoinJson>?
) : BaseJson<FavoriteCoinList> {
    override fun toDomainModel() = FavoriteCoinList(
        message = message,
        results = results?.toDomainModelList()
    )
}
