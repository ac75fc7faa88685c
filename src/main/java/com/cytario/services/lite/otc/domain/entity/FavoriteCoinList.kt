/*
 * Serializable wrapper that pairs a message with a nullable DomainModelList of FavoriteCoin
 * entries, so the whole list can be passed around as one BaseDomainModel.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteCoinList(
    val message: String?,
    val results: DomainModelList<FavoriteCoin>?
) : BaseDomainModel
