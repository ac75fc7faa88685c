/*
 * Fills the sheet's UI model from the navigation route arguments once, at construction, and then
 * turns each user action into a one-off navigation event. Choosing a period sends it back to the
 * previous screen as a typed result. Dismissing pops the sheet. Neither action changes the UI
 * model, so after init the model only changes if something outside this class updates it. Init
 * dereferences currentState.uiModel with !!, so it relies on defaultState already holding a model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toPersistentList
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class DirectDebitContractDurationBottomSheetViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel<DirectDebitContractDurationBottomSheetUiModel, UiState<DirectDebitContractDurationBottomSheetUiModel>, DirectDebitContractDurationBottomSheetUiActions>(
        defaultState
    ) {

    init {
        // toRoute needs this map to decode the route's list and nullable period fields, which are
        // not primitive navigation types, so both types must match those fields.
        val typeMap = createNavTypeMap(
            typeOf<List<ContractPeriod>>(),
            typeOf<ContractPeriod?>(),

            )
        // The copy only replaces the list and the selection; the list becomes persistent because
        // the UI model requires a PersistentList.
        savedStateHandle.toRoute<NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute>(typeMap).run {
            updateUiModel(
                currentState.uiModel!!.copy(
                    contractPeriodList = contractPeriodList.toPersistentList(),
                    selectedContractPeriod = selectedContractPeriod
                )
            )
        }
    }


    override fun handleAction(action: DirectDebitContractDurationBottomSheetUiActions) {

        when (action) {

            is DirectDebitContractDurationBottomSheetUiActions.OnItemSelected -> {
                // The result carries its runtime type alongside the value so the receiving side
                // can decode it.
                sendLooseState(LooseState.NavigateResultBack<ContractPeriod>(action.contractPeriod, typeOf<ContractPeriod>()))
            }

            DirectDebitContractDurationBottomSheetUiActions.Dismiss -> {
                sendLooseState(LooseState.PopUp(true))
            }
        }

    }

}
