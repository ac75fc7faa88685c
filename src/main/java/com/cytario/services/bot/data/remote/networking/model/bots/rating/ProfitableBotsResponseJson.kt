package com.cytario.services.bot.data.remote.networking.model.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBot
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotsResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "active_stategies" key must match the payload's spelling exactly; correcting it would stop
 * that list from decoding.
 */
@Serializable
data class ProfitableBotsResponseJson(
    @SerialName("active_stategies") val activeStategies: ArrayList<ProfitableBotJson>?,
    @SerialName("last_update_time") val lastUpdateTime: String?,
    @SerialName("profitable_bots") val profitableBots: PaginationJson<ProfitableBot, ProfitableBotJson>?
) : BaseJson<ProfitableBotsResponse> {
    override fun toDomainModel(): BaseDomainModel {
        // Unlike the per-bot fields, profitableBots and lastUpdateTime get no placeholder and stay
        // null when null.
        return ProfitableBotsResponse(
            activeStategies = activeStategies.toDomainModelList(),
            profitableBots = profitableBots?.toDomainModel(),
            lastUpdateTime = lastUpdateTime,
        )
    }
}
