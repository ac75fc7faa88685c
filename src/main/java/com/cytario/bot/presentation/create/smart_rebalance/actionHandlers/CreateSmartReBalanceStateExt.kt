/*
 * Gives the smart rebalance action handlers short names for reading the current form model and for
 * writing state through the view model's setState and updateUiModel. Each writer hands its
 * argument straight on.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.StateFlow

/** The form's model in the screen's state, or null before there is one. */
internal val StateFlow<UiState<CreateSmartReBalanceUiModel>>.uiModel: CreateSmartReBalanceUiModel?
    get() = value.uiModel

internal fun CreateSmartReBalanceViewModel.emitSticky(value: StickyState<CreateSmartReBalanceUiModel>) = setState(value)

internal fun CreateSmartReBalanceViewModel.emit(state: UiState<CreateSmartReBalanceUiModel>) = setState(state)

/**
 * The lambda builds the model at call time, and the result is always wrapped as
 * StickyState.Success.
 */
internal fun CreateSmartReBalanceViewModel.emitState(model: () -> CreateSmartReBalanceUiModel) =
    setState(StickyState.Success(model()))

internal fun CreateSmartReBalanceViewModel.updateUiState(model: CreateSmartReBalanceUiModel?) = updateUiModel(model)
