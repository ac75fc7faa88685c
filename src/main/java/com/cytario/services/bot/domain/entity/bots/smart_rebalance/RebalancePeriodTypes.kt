package com.cytario.services.bot.domain.entity.bots.smart_rebalance

import kotlinx.serialization.Serializable

/** How often a smart rebalance bot checks its portfolio; [value] is the server's period code. */
@Serializable
enum class RebalancePeriodTimeType(val value: String) {
    ONE_HOUR("1h"),
    FOUR_HOURS("4h"),
    EIGHT_HOURS("8h"),
    TWELVE_HOURS("12h"),
    ONE_DAY("1d"),
    THREE_DAYS("3d"),
    ONE_WEEK("7d"),
    TWO_WEEKS("14d"),
    NO_SET("")
}

/** The rebalance threshold chips; [value] is the bare percent (empty for a custom one). */
@Serializable
enum class RebalancePercentChangeType(val value: String) {
    OneP("1"),
    TwoP("2"),
    FiveP("5"),
    TenP("10"),
    FifteenP("15"),
    TwentyP("20"),
    ThirtyP("30"),
    FiftyP("50"),
    Custom("");

    companion object {
        val allValues: List<RebalancePercentChangeType> get() = entries

        fun fromValue(value: String?): RebalancePercentChangeType? = entries.firstOrNull { it.value == value }
    }
}

/** What triggers a rebalance: a percent drift of the portfolio, or a time period. */
@Serializable
enum class RebalanceCheckType(val value: String) {
    PERCENT("percent"),
    TIME("time"),
    NO_SET("");

    companion object {
        val allValues: List<RebalanceCheckType> get() = entries
    }
}

/** Where a smart rebalance bot's assets come from: the user's own assets or bought from a market. */
@Serializable
enum class RebalanceAssetsType(val value: String) {
    USER_ASSETS("user_assets"),
    MARKET("market"),
    NO_SET("")
}
