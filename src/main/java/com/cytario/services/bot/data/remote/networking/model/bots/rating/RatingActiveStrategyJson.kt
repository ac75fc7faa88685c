/*
 * Holds one rating strategy as parsed from JSON and maps it to the RatingActiveStrategy entity,
 * passing the nullable fields through unboxOrZero and orPlaceholder("-") so the entity receives
 * non-null values.
 */
package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategy
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class RatingActiveStrategyJson(
	val id: Int?,
	val strategy: String?,
	@SerialName("strategy_fa") val strategyFa: String?,
) :
	BaseJson<RatingActiveStrategy> {

	override fun toDomainModel(): BaseDomainModel {
		return RatingActiveStrategy(
			id = id.unboxOrZero(),
			strategyFa = strategyFa.orPlaceholder("-"),
			strategy = strategy.orPlaceholder("-")
		)
	}
}
