package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList

@kotlinx.serialization.Serializable
data class RatingActiveStrategyListJson(
	val strategies: ArrayList<RatingActiveStrategyJson>?,
) : BaseJson<RatingActiveStrategyList> {

	override fun toDomainModel(): BaseDomainModel {
		// A null strategies field becomes an empty list, so the domain model never holds null
		// strategies.
		return RatingActiveStrategyList(
			strategies = strategies?.toDomainModelList() ?: listOf()
		)
	}

}
