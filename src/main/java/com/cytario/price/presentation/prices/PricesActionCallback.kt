/*
 * Turns one lambda signature into several prices-screen callbacks, chosen by kind: kinds 0, 1 and
 * 3 wrap the argument in a PricesScreenUiActions value for the dispatch function in target, kind 2
 * dispatches StartSocket, and any other kind sends FilterResult through the view model held in
 * target.
 */
package com.cytario.price.presentation.prices

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult
import com.cytario.services.lite.otc.domain.entity.CoinPricing

private class PricesActionCallback(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (target as (Any) -> Unit).invoke(PricesScreenUiActions.ToggleCoinFavorite(p1 as CoinPricing))
        1 -> (target as (Any) -> Unit).invoke(PricesScreenUiActions.CoinClicked(p1 as CoinPricing))
        2 -> {
            val dispatchAction = target as (Any) -> Unit
            val scope = p1 as LifecycleStartStopEffectScope
            dispatchAction.invoke(PricesScreenUiActions.StartSocket)
            // Runs only after StartSocket is dispatched; its return value becomes the callback's
            // result, while every other branch yields Unit.
            PricesScreenContentOnStopOrDispose(scope, dispatchAction)
        }

        3 -> (target as (Any) -> Unit).invoke(PricesScreenUiActions.OnSearchValueChanged(p1 as String))
        else -> {
            (target as PricesScreenViewModel).sendAction(PricesScreenUiActions.FilterResult(p1 as LitePriceFilterBottomSheetResult))
            Unit
        }
    }
}
