/*
 * Applies a coin search response to the sheet's paging state in LiteCoinsSheetViewModel. Each
 * update reads currentUiModel(), copies its pagingState and writes it back through updateUiModel.
 * A failed load only raises loadError. A successful one logs a search event, then either flags an
 * empty result or appends the mapped coins and advances the page key.
 */
package com.cytario.core.presentation.coins

import androidx.compose.runtime.toMutableStateList
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.lite.core.domain.entity.CoinList

class CoinSearchResultHandler(
    private val viewModel: LiteCoinsSheetViewModel,
    private val isRefresh: Int,
) : (DataResult<CoinList>) -> Unit {

    override fun invoke(it: DataResult<CoinList>) {
            // 0 handles a failed load, any other value a successful one
            when(isRefresh) {
                0 -> {
                    // The response is not read in this branch, and items and nextKey stay as they
                    // were.
                    val model = viewModel.currentUiModel()
                    viewModel.updateUiModel(model.copy (pagingState = model.pagingState.copy(loadError = true)))
                }
                else -> {
                    // In this branch the response must be a DataResult.Success, or the cast
                    // throws.
                    val result = it as DataResult.Success<CoinList>
                    val queryTmp = viewModel.currentUiModel().query
                    // The event carries the query held in the model when the response is handled,
                    // and it is sent before the empty check, so empty results are tracked too.
                    viewModel.analyticsRepository.track(WEEvent.SearchCoin(queryTmp))
                    // Null data or a null coins list also counts as empty: nextKey goes back to 1
                    // and the existing items are kept.
                    if (result.data?.coins.isNullOrEmpty()) {
                        val model = viewModel.currentUiModel()
                        viewModel.updateUiModel(model.copy (pagingState = model.pagingState.copy(
                            nextKey = 1,
                            empty = true
                        )))
                    } else {
                        // tradable and favorite become true only when they equal exactly 1, so
                        // tradable 0 or 2 gives false.
                        val newItems = (result.data?.coins ?: emptyList()).map { it2 -> with(it2) { Coin(coinId, logo, null, name, symbol, nameFa, null, irtPrice, tmnBuyPrice, tmnSellPrice, price, rank, false, tradable == 1, favorite == 1, amountPrecision, pricePrecision, null) } }
                        val model = viewModel.currentUiModel()
                        // nextKey moves on by one per page, so 2 becomes 3.
                        val pagingState = model.pagingState
                        // New items go after the old ones: old [A, B] with new [C] gives [A,
                        // B, C]. endReached is set only when hasMorePages is false. If pagination
                        // is missing, endReached becomes false.
                        viewModel.updateUiModel(model.copy (pagingState = pagingState.copy(
                            nextKey = pagingState.nextKey + 1,
                            endReached = result.data?.pagination?.hasMorePages == false,
                            items = (pagingState.items + newItems).toMutableStateList()
                        )))

                    }
                }
            }
        }
}
