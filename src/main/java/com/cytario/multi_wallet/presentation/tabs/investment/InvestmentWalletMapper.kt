/*
 * Turns the investment wallet's data results into view states, each built as a copy of the view
 * model's current uiModel so its other fields stay as they are; a null uiModel gives a Success
 * holding null.
 */
package com.cytario.multi_wallet.presentation.tabs.investment

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal

// Yields no state when the result carries no total.
internal fun InvestmentWalletViewModel.investmentWalletTotalMapper() =
    { result: DataResult.Success<InvestmentWalletTotal> ->
        (result.data as? InvestmentWalletTotal)?.let { investmentWalletTotal ->
            val resultViewModelState = currentState().uiModel?.copy(
                investmentWalletTotal = investmentWalletTotal
            )
            StickyState.Success(resultViewModelState)
        }
    }

/**
 * A failed fetch still yields a Success state, so the last shown model stays on screen with only
 * assetState set to NotUpdated.
 */
internal fun InvestmentWalletViewModel.investmentWalletErrorMapper() =
    { _: DataResult.Error ->
        val resultViewModelState = currentState().uiModel?.copy(
            assetState = WalletDataState.NotUpdated
        )
        StickyState.Success(resultViewModelState)
    }
