/*
 * Wraps a list of Coin entries with its Pagination data, serializable as one BaseDomainModel.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.model.Pagination
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.lite.otc.domain.entity.Coin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Coins are mapped to the serialized key "conis", so payload keys must match that exact name.
 */
@Serializable
data class CoinList(
    @SerialName("conis")
    val coins: ArrayList<Coin>?,
    val pagination: Pagination?
    ) : BaseDomainModel
