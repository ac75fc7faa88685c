/*
 * Wraps a nullable DomainModelList of AssetCoin as one serializable BaseDomainModel, so a whole
 * coin list travels as a single entity.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class TransferableCoinList(
    val coins: DomainModelList<com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin>?
) : BaseDomainModel
