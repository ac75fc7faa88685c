package com.cytario.bot.presentation.create.smart_rebalance.components

import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType

// Reports the item at index i, whatever value the picker hands in.
class ItemSelectHandler(
    val onSelect: (Any?) -> Unit,
    val items: List<*>,
    val i: Int,
    val mode: Int,
) : (Any?) -> Unit {
    /**
     * The argument is only cast, never used; the reported value is always items[i]. A mismatched
     * type throws ClassCastException.
     */
    override fun invoke(item: Any?) = when (mode) {
        // Mode 0 expects a String, and every other mode expects a RebalancePeriodTimeType.
        0 -> {
            item as String
            onSelect(items[i])
        }
        else -> {
            item as RebalancePeriodTimeType
            onSelect(items[i])
        }
    }
}
