package com.cytario.bot.presentation.create.smart_rebalance.components

/** What starts a rebalance: the portfolio drifting by a percent, or a period passing. */
enum class ReBalancingConditionType { PERCENT, TIME }

/** The rebalance_check_type code the create request sends: 1 for a percent, 2 for a period. */
fun ReBalancingConditionType.toApiValue(): Int = when (this) {
    ReBalancingConditionType.PERCENT -> 1
    ReBalancingConditionType.TIME -> 2
}
