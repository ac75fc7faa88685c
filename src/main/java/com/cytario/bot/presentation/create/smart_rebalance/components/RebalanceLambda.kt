/*
 * Packs two unrelated handlers behind one function type, chosen by kind. Kind 0 reacts to plus and
 * minus presses on a market's percent input, and any other kind adds the paged market list to a
 * lazy list. The four untyped fields mean different things per kind and are cast on each call.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.pro.markets.domain.entity.MarketListItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RebalanceLambda(
    private val item: Any?,
    private val state: Any?,
    private val scope: Any?,
    private val callback: Function<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // For kind 0, the fields must hold a market, its error state, a coroutine scope and the
        // action callback, and the argument must be a numeric action. Otherwise item is the UI
        // model, state the load-more callback, scope a market callback, and the argument the list
        // scope.
        when(this.kind){
            0 -> handleNumericAction(item as MarketListItem, state as MutableState<ProFieldInfoType?>, scope as CoroutineScope, callback as (MarketListItem, PrefixedNumericAction) -> Unit, p1 as PrefixedNumericAction)
            else -> addMarketItems(item as CreateSmartReBalanceUiModel, state as () -> Unit, scope as (MarketListItem) -> Unit, callback as(MarketListItem) -> Unit, p1 as LazyListScope)
        }
    }

    fun handleNumericAction(
        item: MarketListItem,
        errorState: MutableState<ProFieldInfoType?>,
        coroutineScope: CoroutineScope,
        onAction: (MarketListItem, PrefixedNumericAction) -> Unit,
        action: PrefixedNumericAction
    ) {
        if (action == PrefixedNumericAction.Decrease) {
            // A missing or non-numeric percent counts as 0, so it is blocked too.
            val currentValue = item.customReBalancePercent?.toIntOrNull() ?: 0
            // Decreasing would go below the minimum, so only the hint balloon is shown
            if (currentValue < 6) {
                // The hint is launched only while no error is shown, so repeated presses do not
                // start it again.
                if (errorState.value == null) {
                    coroutineScope.launch {
                        balloonWithNumericInputState(errorState)
                    }
                }
            } else {
                // From 6 upward, for example "6" or "20", the decrease is forwarded and any shown
                // error is cleared.
                onAction(item, action)
                errorState.value = null
            }
        } else {
            // Any other action is always forwarded and clears the error.
            onAction(item, action)
            errorState.value = null
        }
    }

    fun addMarketItems(uiModel: CreateSmartReBalanceUiModel, state: () -> Unit, scope: (MarketListItem) -> Unit, callback: (MarketListItem) -> Unit, listScope: LazyListScope){
        // The renderer gets the model, the market callback held in scope and the callback, with a
        // fixed kind of 1; the divider is turned off.
        listScope.addPagingItems(
            items = uiModel.marketPagingState,
            onLoadMore = state,
            itemContent = MarketItemRenderer(uiModel, scope, callback, 1),
            showDivider = false
        )
    }
}
