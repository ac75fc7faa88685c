package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InfinityGridProfitableDetailsJson(
    @SerialName("entry_price")
    val entryPrice: String?,
    @SerialName("limit_type")
    val limitType: String?,
    @SerialName("limit_type_str")
    val limitTypeStr: String?,
    @SerialName("loss_limit")
    val lossLimit: String?,
    @SerialName("min_price")
    val minPrice: String?,
    val percent: String?
) : BaseJson<InfinityGridProfitableDetails> {

    override fun toDomainModel(): InfinityGridProfitableDetails {
        // A missing limit_type is passed on as the literal string "null", not a Kotlin null, so
        // fromValue always receives a non-null string.
        val limit = BotLimitType.fromValue(limitType ?: "null")
        return InfinityGridProfitableDetails(
            entryPrice = entryPrice,
            limitType = limit,
            limitTypeStr = limitTypeStr,
            lossLimit = lossLimit,
            minPrice = minPrice,
            percent = percent
        )
    }

}
