/*
 * Turns a successful market page result into a new sticky UI state for the calculator by filling
 * one of its two market lists. The kind given at construction picks the list: 0 fills fromMarkets
 * from the from coin, and any other value fills toMarkets from the to coin. The handler copies the
 * view model's current ui model, so every other field of the state is left as it was.
 */
package com.cytario.pages.presentation.calculator.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pages.presentation.calculator.CalculatorUiModel
import com.cytario.pages.presentation.calculator.CalculatorViewModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

class CalculatorMarketFilterHandler(
    private val viewModel: CalculatorViewModel,
    private val uiModel: CalculatorUiModel,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(it: Any): Any =
        when (kind) {
            0 -> {
                // The cast throws ClassCastException for any input that is not a
                // DataResult.Success, so callers must pass only successful results.
                it as DataResult.Success<*>

                // If the view model's uiModel is null, the safe call makes this a Success that
                // carries null rather than an updated model.
                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        fromMarkets = (it.data as? Pagination<*>)?.results?.filterIsInstance<MarketListItem>()?.filter {
                            // Items that are not MarketListItem are dropped, and null data or
                            // results give an empty persistent list; with a from coin symbol of
                            // BTC, only markets whose baseCoin name is BTC are kept.
                            it.baseCoin?.name == uiModel.fromCoin?.symbol.orPlaceholder("-")
                        }?.toPersistentList() ?: persistentListOf(),
                    ),
                )
            }

            else -> {
                it as DataResult.Success<*>

                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        toMarkets = (it.data as? Pagination<*>)?.results?.filterIsInstance<MarketListItem>()?.filter {
                            // Same filtering as the kind 0 branch, matched against the to coin's
                            // symbol.
                            it.baseCoin?.name == uiModel.toCoin?.symbol.orPlaceholder("-")
                        }?.toPersistentList() ?: persistentListOf(),
                    ),
                )
            }
        }
}
