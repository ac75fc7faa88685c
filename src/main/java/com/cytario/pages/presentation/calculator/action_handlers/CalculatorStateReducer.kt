/*
 * Reducers on CalculatorViewModel that turn DataResult emissions into UI model updates; each
 * returns a lambda that acts on Success and Error and ignores any other state. A successful
 * calculator result starts loading both coin markets, and each update copies
 * uiState.value.uiModel, so a null uiModel sends null to updateUiModel.
 */
package com.cytario.pages.presentation.calculator.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.pages.presentation.calculator.CalculatorUiActions
import com.cytario.pages.presentation.calculator.CalculatorViewModel
import com.cytario.services.lite.otc.domain.entity.CalculatorResult
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.util.common.ext.orPlaceholder

internal fun CalculatorViewModel.calculatorStateReducer(): (DataResult<*>) -> Unit = {
  when (it) {
    is DataResult.Success -> {
      dispatchActions(
        CalculatorUiActions.GetFromCoinMarkets, CalculatorUiActions.GetToCoinMarkets
      )
    }

    is DataResult.Error -> {
      // All four amount and value texts are blanked, so numbers from an earlier result are not
      // left on screen after a failure.
      updateUiModel(uiState.value.uiModel?.copy(fromCoinAmount = "",toCoinAmount = "",valueInUsd="",valueInIrt=""))
    }
    else -> Unit
  }
}

internal fun CalculatorViewModel.fromCoinStateReducer(): (DataResult<CalculatorResult>) -> Unit = {
  when (it) {
    is DataResult.Success -> {
      // A failed cast leaves result null, and each field then goes through orPlaceholder with "-".
      val result = it.data as? CalculatorResult
      val resultAmount = result?.value.orPlaceholder("-")
      val valueInIrt = result?.valueInIrt.orPlaceholder("-")
      val valueInUsdt = result?.valueInUsdt.orPlaceholder("-")
      updateUiModel(
        uiState.value.uiModel?.copy(
          toCoinAmount = resultAmount,
          valueInUsd = valueInUsdt,
          valueInIrt = valueInIrt,
        )
      )
    }

    is DataResult.Error -> Unit
    else -> Unit
  }
}

internal fun CalculatorViewModel.getCoinStateReducer(): (DataResult<Pagination<Coin>>) -> Unit = {
  when (it) {
    is DataResult.Success -> {
      // Non-Coin entries are dropped; null data or results make both coins null. Example: [A, B,
      // C] gives from A and to C, while [A] gives A for both.
      val coins = (it.data as? Pagination<*>)?.results?.filterIsInstance<Coin>()
      val fromCoin = coins?.firstOrNull()
      val toCoin = coins?.lastOrNull()
      updateUiModel(
        uiState.value.uiModel?.copy(
          fromCoin= fromCoin, toCoin=toCoin
        )
      )
    }

    is DataResult.Error -> Unit
    else -> Unit
  }
}

/**
 * Only failure acts here; a from-market success leaves marketsViewState unchanged.
 */
internal fun CalculatorViewModel.getFromMarketStateReducer(): (DataResult<*>) -> Unit = {
  when (it) {
    is DataResult.Success -> Unit

    is DataResult.Error -> {
      updateUiModel(
        uiState.value.uiModel?.copy(
          marketsViewState = ViewState.Failed
        )
      )
    }
    else -> Unit
  }
}

internal fun CalculatorViewModel.getToMarketStateReducer(): (DataResult<*>) -> Unit = {
  when (it) {
    is DataResult.Success -> {
      // Within these reducers, to-market success is the only path that sets marketsViewState to
      // Content.
      updateUiModel(
        uiState.value.uiModel?.copy(
          marketsViewState=ViewState.Content
        )
      )
    }

    is DataResult.Error -> updateUiModel(
      uiState.value.uiModel?.copy(
        marketsViewState = ViewState.Failed
      )
    )
    else -> Unit
  }
}
