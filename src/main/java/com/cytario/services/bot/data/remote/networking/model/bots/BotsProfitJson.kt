/*
 * Holds one bot profit entry decoded by kotlinx.serialization, with all three fields nullable
 * strings, and maps it to the BotsProfit domain entity.
 */
package com.cytario.services.bot.data.remote.networking.model.bots

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.BotsProfit
import kotlinx.serialization.Serializable

@Serializable
data class BotsProfitJson(
    val percent: String?,
    val strategy: String?,
    val value: String?
):BaseJson<BotsProfit>{
    /**
     * Copies each string across unchanged, so nulls reach the domain model.
     */
    override fun toDomainModel(): BotsProfit {
        return BotsProfit(
            percent = percent,
            strategy = strategy,
            value = value
        )
    }
}
