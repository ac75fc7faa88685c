package com.cytario.pages.presentation.calculator

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.otc.domain.entity.Coin

// id 0 dispatches a picked coin; any other id opens the trade page for the first coin of a loaded page
class CalculatorSelectionCallback(
    private val viewModel: CalculatorViewModel,
    private val id: Int
) : (Any?) -> Any {

    /**
     * The value's type must match the id: a Coin for 0, and a successful paged BaseCoin result
     * otherwise. Any other type throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        return when (id) {
            0 -> {
                val coin = value as Coin
                viewModel.dispatch(CalculatorUiActions.OnSelectCoin(coin))
                Unit
            }

            else -> {

                val result = value as DataResult.Success<*>
                // firstOrNull() gives null on an empty results list. When data or results is null, firstCoin
                // becomes null and is passed on as null.
                val firstCoin = (result.data as? Pagination<*>)?.results?.firstOrNull() as BaseCoin?
                viewModel.tradeUtil.updateArgs(true, firstCoin)

                // The returned state is used as the outcome. The id-0 branch returns Unit instead.
                return LooseState.NavigateToTopLevel(
                    topLevelDestination = TopLevelDestination.Trade,
                    isWithPopBackStack = true
                )
            }
        }
    }
}
