/*
 * Holds a draft copy of the whitelist filters while the filter screen is open. On creation it
 * follows whitelistUtil.filters and copies each emission into the model. The selection actions
 * change only this draft. Apply writes the draft into whitelistUtil.filterState, emits on
 * eventChannel and then closes the screen. Reset asks whitelistUtil to reset, emits and closes the
 * same way.
 */
package com.cytario.security.presentation.pages.filter_address

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.WhitelistUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class FilterAddressViewModel @Inject constructor(
    val whitelistUtil: WhitelistUtil
) : BaseViewModel<FilterAddressModel, UiState<FilterAddressModel>, FilterAddressAction>(
    StickyState.Success(FilterAddressModel()),
) {

    /**
     * Falls back to a fresh default model when the current UI state carries no model.
     */
    val currentModel: FilterAddressModel
        get() = (currentUiState().uiModel as FilterAddressModel?) ?: FilterAddressModel()

    init {
        // Each emission overwrites all three draft fields, so one arriving after the user made
        // choices replaces those choices.
        whitelistUtil.filters
            .onEach { f ->
                updateModel(currentModel.copy(
                    selectedCoin = f.coin,
                    withdrawType = f.withdrawType,
                    addressType = f.addressType,
                ))
            }
            .launchIn(viewModelScope)
    }

    override fun handleAction(action: FilterAddressAction) {
        when (val filterAction = action as FilterAddressAction) {
            is FilterAddressAction.NavigateBack -> {
                sendLooseState(LooseState.PopUp(false))
            }

            FilterAddressAction.ApplyFilters -> {
                viewModelScope.launch {
                    // Three separate updates each copy one draft field into filterState. The emit
                    // comes only after all three, so anything reacting to eventChannel sees the
                    // full set.
                    whitelistUtil.filterState.update { it.copy(addressType = currentModel.addressType) }
                    whitelistUtil.filterState.update { it.copy(coin = currentModel.selectedCoin) }
                    whitelistUtil.filterState.update { it.copy(withdrawType = currentModel.withdrawType) }
                    whitelistUtil.eventChannel.emit(Unit)
                    // The screen closes only after the emit returns, inside the same coroutine.
                    sendLooseState(LooseState.PopUp(false))
                }
            }

            FilterAddressAction.ResetFilters -> {
                viewModelScope.launch {
                    // The draft model is not reset here. It changes only if whitelistUtil.filters
                    // emits new values afterwards.
                    whitelistUtil.resetFilter()
                    whitelistUtil.eventChannel.emit(Unit)
                    sendLooseState(LooseState.PopUp(false))
                }
            }

            is FilterAddressAction.OnCoinSelected -> {
                updateModel(currentModel.copy(selectedCoin = filterAction.coin))
            }

            is FilterAddressAction.OnWithdrawTypeSelected -> {
                updateModel(currentModel.copy(withdrawType = filterAction.type))
            }

            is FilterAddressAction.OnAddressTypeSelected -> {
                updateModel(currentModel.copy(addressType = filterAction.type))
            }
        }
    }
}
