package com.cytario.bot.presentation.details.infinity_grid

import com.cytario.services.bot.domain.entity.botHistory.BotTabType

class OrdersListCallback(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    // Kind 0 forwards a tab click to the action handler; any other kind yields the key of an orders list item.
    override fun invoke(value: Any?): Any? {
        // target must be an action handler for kind 0 and a UI model otherwise; a mismatch throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onAction = target as Function1<InfinityGridBotsDetailsUiAction, Unit>
                onAction.invoke(InfinityGridBotsDetailsUiAction.OnListTypeClicked(value as BotTabType))
                Unit
            }
            else -> {
                val uiModel = target as InfinityGridBotsDetailsUiModel
                // value is a list index and must be within the current items, or this throws.
                uiModel.ordersPagingState.items[value as Int].id
            }
        }
    }
}
