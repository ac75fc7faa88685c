/*
 * Gives one untyped three-argument function two jobs, chosen by kind. Kind 0 handles a filter
 * choice: it launches BotOpenOrdersTabSheetLaunch in scope with sheetState, the view model held in
 * target, and the chosen order type and bot type. Any other kind draws the filter row for a
 * possibly null model, taking the composer from the second argument and the filter sheet state
 * from target. What target must hold therefore depends on kind.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * kind 0: filter selection callback (target is the view model),
 * otherwise: filter row content (target is the filter sheet state).
 */
class BotOpenOrdersFilterLambda(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val target: Any,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as BotOpenOrdersTabViewModel
                val type = p1 as BotOrderType
                val strategy = p2 as OrdersBotType
                // Every argument is cast to its expected type before anything else happens. A
                // caller passing the wrong kind of value gets a ClassCastException before any
                // coroutine starts.
                p3 as BotOrderStatusType
                scope.launch {
                    BotOpenOrdersTabSheetLaunch(
                        sheetState,
                        viewModel,
                        type,
                        strategy,
                    )
                }
            }

            else -> {
                val filterSheetState = target as BottomSheetState
                val model = p1 as BotOpenOrdersTabUiModel?
                val composer = p2 as Composer
                p3 as Int
                val content: @Composable () -> Unit = { FilterContent(model, filterSheetState) }
                // A composable lambda compiles to a function taking the composer and change flags
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, 0)
            }
        }
    }

    @Composable
    private fun FilterContent(
        model: BotOpenOrdersTabUiModel?,
        filterSheetState: BottomSheetState,
    ) {
        // A null model ends the call here, so no filter row is drawn.
        model ?: return
        val hasFilters = model.hasActiveFilters()
        val pairSlash = model.selectedMarket?.pairSlash

        // remember keeps one handler across recompositions and builds a new one only when scope or
        // the sheet state changes. The close handler acts on sheetState, while the reset handler
        // below acts on the filter sheet state taken from target.
        val onClose: (() -> Unit)? = remember(scope, sheetState) {
            BotWalletClickHandler(
                scope,
                sheetState,
                2,
            )
        }

        val onReset: (() -> Unit)? = remember(scope, filterSheetState) {
            BotWalletClickHandler(scope, filterSheetState, 3)
        }
        OrdersHistoryFilterRow(
            showFilters = hasFilters,
            pairSlash = pairSlash,
            onClose = onClose,
            onReset = onReset,
        )
    }
}
