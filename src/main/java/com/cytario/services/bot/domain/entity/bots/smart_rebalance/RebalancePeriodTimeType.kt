/*
 * Turns each rebalance period option into a Persian display label with Persian digits, counted in
 * hours or days. Because the when lists every entry without an else, adding a period type needs a
 * label here.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

fun RebalancePeriodTimeType.toPeriodTimeLabel(): String {
    return when (this) {
        RebalancePeriodTimeType.ONE_HOUR -> "۱ ساعت"
        RebalancePeriodTimeType.FOUR_HOURS -> "۴ ساعت"
        RebalancePeriodTimeType.EIGHT_HOURS -> "۸ ساعت"
        RebalancePeriodTimeType.TWELVE_HOURS -> "۱۲ ساعت"
        RebalancePeriodTimeType.ONE_DAY -> "۱ روز"
        RebalancePeriodTimeType.THREE_DAYS -> "۳ روز"
        // Weeks are shown in days to match the day labels, so ONE_WEEK reads as 7 days and
        // TWO_WEEKS as 14 days.
        RebalancePeriodTimeType.ONE_WEEK -> "۷ روز"
        RebalancePeriodTimeType.TWO_WEEKS -> "۱۴ روز"
        // NO_SET has no fixed period, so it shows a dash placeholder.
        RebalancePeriodTimeType.NO_SET -> "---"
    }
}
