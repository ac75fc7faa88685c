/*
 * Maps each preset percent-change option to its number as a plain string without a percent sign,
 * so FiveP yields "5". The when has no else branch, so a new enum entry will not compile until it
 * gets a mapping here.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

fun RebalancePercentChangeType.toPercentChangeValue(): String {
    return when (this) {
        RebalancePercentChangeType.OneP -> "1"
        RebalancePercentChangeType.TwoP -> "2"
        RebalancePercentChangeType.FiveP -> "5"
        RebalancePercentChangeType.TenP -> "10"
        RebalancePercentChangeType.FifteenP -> "15"
        RebalancePercentChangeType.TwentyP -> "20"
        RebalancePercentChangeType.ThirtyP -> "30"
        RebalancePercentChangeType.FiftyP -> "50"
        // Custom has no preset number, so it yields an empty string instead of a value.
        RebalancePercentChangeType.Custom -> ""
    }
}
