/*
 * This view model drives the direct-debit deposit screen. It starts from a content state with an
 * empty model and accepts the deposit status only once. When direct debit is enabled, it loads
 * page data and contracts together and then listens for contract status changes. The other actions
 * either edit the UI model (selected contract) or emit one-off navigation states. Before the
 * calculate step, the selected contract's limitation end is checked against the current time, and
 * a limit dialog is shown instead when that end is still ahead.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.utils.DirectDebitEvent
import com.cytario.core.domain.utils.DirectDebitUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CalculateDirectDebitDetailUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.GetDirectDebitContractListUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.GetDirectDebitPageDataUseCase
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.wallet.presentation.deposit.cash.direct_debit.action_handlers.handleCalculateDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The initial sticky Success state holds a model whose fields are null, the empty string,
 * ViewState.Content and two empty persistent lists, so actions that read currentState().uiModel
 * find a model from the start.
 */
@HiltViewModel
internal class DepositDirectDebitScreenViewModel @Inject constructor(
    private val pageDataUseCase: GetDirectDebitPageDataUseCase,
    private val contractListUseCase: GetDirectDebitContractListUseCase,
    private val calculateDetailUseCase: CalculateDirectDebitDetailUseCase,
    private val directDebitUtil: DirectDebitUtil,
) : BaseViewModel<DepositDirectDebitScreenUiModel, UiState<DepositDirectDebitScreenUiModel>, DepositDirectDebitScreenUiActions>(
    initialState = StickyState.Success(
        DepositDirectDebitScreenUiModel(
            null,
            null,
            null,
            null,
            null,
            "",
            null,
            null,
            ViewState.Content,
            persistentListOf(),
            persistentListOf()
        )
    )
) {

    /**
     * Collected together with contractsTask whenever LoadData runs.
     */
    val pageDataTask = CollectTask {
        pageDataUseCase()
    }

    /**
     * This is a var because ObserveChanges swaps in a new task, and LoadData collects whichever
     * task is stored at the moment it runs.
     */
    var contractsTask = CollectTask {
        // Only the contracts that can be drawn from now (signed and not paused) are offered.
        contractListUseCase(
            refresh = true
        )
    }

    /**
     * Actions arrive here, both from the UI and through sendAction calls made inside this method.
     */
    override fun handleAction(action: DepositDirectDebitScreenUiActions) {
        when (action) {
            is DepositDirectDebitScreenUiActions.SetDepositStatus -> {
                // Only the first deposit status is kept and any later one is ignored, so loading
                // and observing start at most once.
                if (currentState().uiModel?.depositStatus == null) {
                    updateUiModel(
                        currentState().uiModel?.copy(depositStatus = action.depositStatus)
                    )
                    // A null status or null directDebit counts as disabled, and then nothing is
                    // loaded or observed.
                    if (action.depositStatus?.directDebit?.isEnable == true) {
                        // LoadData is sent before ObserveChanges, so the first load is not
                        // triggered by a change event.
                        sendAction(DepositDirectDebitScreenUiActions.LoadData)
                        sendAction(DepositDirectDebitScreenUiActions.ObserveChanges)
                    }
                }
            }

            is DepositDirectDebitScreenUiActions.LoadData ->
                collectAll(pageDataTask, contractsTask, action = action) {
                    // The callback object is built from this view model and its result is cast to
                    // the screen state type to become the new state.
                    setState(DepositDirectDebitCallbacks(this, 1).invoke(null) as UiState<DepositDirectDebitScreenUiModel>)
                }

            is DepositDirectDebitScreenUiActions.EnteredPrice ->
                updateUiModel(
                    currentState().uiModel?.copy(
                        requestedPrice = action.price.sanitizeNumber(), priceFieldState = null
                    )
                )

            is DepositDirectDebitScreenUiActions.NavigateToAddContact ->
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.AddDirectDebitContractScreenRoute(null)
                    )
                )

            is DepositDirectDebitScreenUiActions.NavigateToCalculateDetail -> {
                // Without a model the action does nothing.
                val uiModel = currentState().uiModel ?: return
                val contract = uiModel.selectedContract
                // The limitation end is given in epoch seconds
                val limitEndAt = contract?.limitationEndAt?.toLongOrNull() ?: 0
                // A missing or unparsable end becomes 0, which is never after the current time in
                // seconds, so such contracts go on to the calculation; an end 100 seconds ahead
                // shows the dialog.
                if (limitEndAt > (System.currentTimeMillis() / 1000)) {

                    // The dialog receives the same parsed end value that was compared.
                    sendLooseState(
                        LooseState.Navigation(
                            route = NavRoutes.Wallet.DirectDebitLimitedContractsDialogRoute(
                                limitEndAt = contract?.limitationEndAt?.toLongOrNull() ?: 0
                            )
                        )
                    )
                } else {
                    // The calculation is delegated to the extension, which gets the action and the
                    // use case.
                    handleCalculateDetail(action, calculateDetailUseCase)
                }

            }

            is DepositDirectDebitScreenUiActions.NavigateToManageContracts ->
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.ManageDirectDebitContractsScreenRoute
                    )
                )

            is DepositDirectDebitScreenUiActions.NavigateToSelectContract -> {
                // Only DirectDebitContract entries are kept, and takeIf turns a list that
                // isNotEmptyList rejects into null before it is passed to the route.
                val contracts = currentState().uiModel?.contractList?.filterIsInstance<DirectDebitContract>().takeIf { it.isNotEmptyList() }

                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute(contracts)
                    )
                )
            }

            is DepositDirectDebitScreenUiActions.SelectDefaultPrice ->
                currentState().uiModel?.let { model ->
                    updateUiModel(
                        currentState().uiModel?.copy(
                            selectedDefaultPriceIndex = action.index,
                            requestedPrice = model.priceOptions[action.index]
                        )
                    )
                }

            is DepositDirectDebitScreenUiActions.SetSelectedContract ->
                updateUiModel(
                    currentState().uiModel?.copy(selectedContract = action.contract, contractInfoType = null)
                )

            is DepositDirectDebitScreenUiActions.ObserveChanges ->
                directDebitUtil.events
                    .filterIsInstance<DirectDebitEvent.ContractStatusChanged>()
                    .onEach {
                        // A fresh task with refresh = true replaces the old one, so the following
                        // LoadData collects the updated contract list.
                        contractsTask = CollectTask {
                            contractListUseCase(
                                refresh = true
                            )
                        }
                        // Each status change reloads page data and contracts; the collector runs
                        // in viewModelScope and stops when the view model is cleared.
                        sendAction(DepositDirectDebitScreenUiActions.LoadData)
                    }
                    .launchIn(viewModelScope)
        }
    }
}
