/*
 * Wraps a decoded list of coins and converts each entry into a TransferableCoinList domain entity.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList
import kotlinx.serialization.Serializable

@Serializable
data class TransferableCoinsListJson(
	val results: List<AssetCoinJson>?
) : BaseJson<TransferableCoinList> {
	/**
	 * When results is null, the safe call passes null to TransferableCoinList rather than an empty
	 * list.
	 */
	override fun toDomainModel(): BaseDomainModel = TransferableCoinList(
		results?.toDomainModelList()
	)
}
