/*
 * Builds the sheet's state from its navigation arguments and turns user actions into one-time
 * navigation events. The state starts as a success holding an empty list. The init block then
 * reads the contract list passed in the route and replaces that list. Each action becomes a
 * LooseState sent through the base class rather than stored in the model.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@HiltViewModel
class SelectActiveContractBottomSheetViewModel
@Inject constructor(savedStateHandle: SavedStateHandle) :
    BaseViewModel<
        SelectActiveContractBottomSheetUiModel,
        UiState<SelectActiveContractBottomSheetUiModel>,
        SelectActiveContractBottomSheetUiActions,
    >(StickyState.Success(SelectActiveContractBottomSheetUiModel(persistentListOf()))) {
    init {
        // The route's contracts are a nullable list of a custom type, so toRoute needs a matching
        // nav type map to decode them.
        val navType =
            createNavTypeMap(typeOf<List<DirectDebitContract>?>())
        val route =
            savedStateHandle.toRoute<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute>(navType)

        // Read before updateModel; if the current model is null, the update keeps it null instead
        // of filling it.
        val currUiModel = currentState().uiModel

        updateModel {
            if (currUiModel != null) {
                // Example: a route with two contracts gives a two-item list, and a null contracts
                // argument gives an empty list.
                val list =
                    route.contracts?.toPersistentList()
                        ?: persistentListOf()

                SelectActiveContractBottomSheetUiModel(list)
            } else {
                null
            }
        }
    }

    override fun handleAction(action: SelectActiveContractBottomSheetUiActions) {
        when (action) {
            SelectActiveContractBottomSheetUiActions.Dismiss -> {
                sendLooseState(LooseState.PopUp(false))
            }

            is SelectActiveContractBottomSheetUiActions.OnContractSelected -> {
                // Returns the chosen contract to the previous screen, passing its type so the
                // receiver can decode it.
                sendLooseState(
                    LooseState.NavigateResultBack<DirectDebitContract>(action.contract, typeOf<DirectDebitContract>())
                )
            }

            SelectActiveContractBottomSheetUiActions.OnNewContractClick -> {
                // Opens the add-contract screen with a null argument and leaves this sheet's own
                // state unchanged.
                sendLooseState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.AddDirectDebitContractScreenRoute(null),
                    )
                )
            }
        }
    }
}
