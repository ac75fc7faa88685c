package com.cytario.services.bot.domain.entity.bots.smart_rebalance

/**
 * Display labels in Persian words and digits, not values to compute with.
 */
fun RebalancePeriodTimeType.toPeriodTimeLabel(): String {
    return when (this) {
        RebalancePeriodTimeType.OneHour -> "۱ ساعت"
        RebalancePeriodTimeType.FourHour -> "۴ ساعت"
        RebalancePeriodTimeType.EightHour -> "۸ ساعت"
        RebalancePeriodTimeType.TwelveHour -> "۱۲ ساعت"
        RebalancePeriodTimeType.OneDay -> "۱ روز"
        RebalancePeriodTimeType.ThreeDay -> "۳ روز"
        RebalancePeriodTimeType.SevenDay -> "۷ روز"
        RebalancePeriodTimeType.FourteenDay -> "۱۴ روز"
        // Custom has no fixed period, so it shows a dash placeholder.
        RebalancePeriodTimeType.Custom -> "---"
    }
}
