package com.cytario.services.bot.data.remote.networking.model.bots.smart_rebalance

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** "rebalance_period" of a smart rebalance bot. */
@Serializable
enum class RebalancePeriodTimeTypeJson {
    @SerialName("1h") ONE_HOUR,
    @SerialName("4h") FOUR_HOURS,
    @SerialName("8h") EIGHT_HOURS,
    @SerialName("12h") TWELVE_HOURS,
    @SerialName("1d") ONE_DAY,
    @SerialName("3d") THREE_DAYS,
    @SerialName("7d") ONE_WEEK,
    @SerialName("14d") TWO_WEEKS,
    @SerialName("") NO_SET
}

/** "rebalance_check_type" of a smart rebalance bot. */
@Serializable
enum class RebalanceCheckTypeJson {
    @SerialName("percent") PERCENT,
    @SerialName("time") TIME,
    @SerialName("") NO_SET
}

/** "assets_type" of a smart rebalance bot. */
@Serializable
enum class RebalanceAssetsTypeJson {
    @SerialName("user_assets") USER_ASSETS,
    @SerialName("market") MARKET,
    @SerialName("") NO_SET
}
