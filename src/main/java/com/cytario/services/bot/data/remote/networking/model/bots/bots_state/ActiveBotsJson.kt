package com.cytario.services.bot.data.remote.networking.model.bots.bots_state

import com.cytario.data.remote.BaseJson
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * message is decoded but not passed on; ActiveBots takes the sections positionally in spot grid,
 * infinity grid, martingale, smart rebalance order.
 */
@Serializable
data class ActiveBotsJson(
    @SerialName("spot_grid")
    val spotGridBotsStateJson: SpotGridBotsStateJson?,
    @SerialName("infinity_grid")
    val infinityGridBotsStateJson: InfinityGridBotsStateJson?,
    @SerialName("martingale")
    val martingaleBotsStateJson: MartingaleBotsStateJson?,
    @SerialName("smart_rebalance")
    val smartRebalanceBotsStateJson: SmartRebalanceBotsStateJson?,
    @SerialName("message")
    val message: String?
): BaseJson<ActiveBots> { override fun toDomainModel() = ActiveBots(
    spotGridBotsStateJson?.toDomainModel(),
    infinityGridBotsStateJson?.toDomainModel(),
    martingaleBotsStateJson?.toDomainModel(),
    smartRebalanceBotsStateJson?.toDomainModel()
) }
