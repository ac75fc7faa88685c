/*
 * Drives the add-contract screen. It starts from an empty success state, requests the contract
 * details at once, and then reacts to actions sent by the composables and selection handlers.
 * Loaded banks and periods fill the UI model, and user picks are written back with copy. Sheet
 * requests become one-shot navigation states that carry the current lists. Adding a contract is
 * delegated to handleAddContract along with the create use case.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.CreateDirectDebitContractUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.direct_debit.GetAddDirectDebitContractDetailsUseCase
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.action_handlers.handleAddContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlin.reflect.typeOf

/**
 * The initial state is a sticky success with empty lists, no selections and the button in Content,
 * so the screen can render before the details arrive.
 */
@HiltViewModel
class AddDirectDebitContractScreenViewModel @Inject constructor(
    saveStateHandle: SavedStateHandle,
    private val getAddDirectDebitContractDetailsUseCase: GetAddDirectDebitContractDetailsUseCase,
    private val createDirectDebitContractUseCase: CreateDirectDebitContractUseCase,
) : BaseViewModel<AddDirectDebitContractScreenUiModel,
        UiState<AddDirectDebitContractScreenUiModel>,
        AddDirectDebitContractScreenUiActions>(
    StickyState.Success(AddDirectDebitContractScreenUiModel(banks = persistentListOf(), contractPeriods = persistentListOf(), selectedPeriod = null, selectedBank = null, bankInfoType = null, buttonViewState = ViewState.Content))
) {

    /**
     * Route arguments are decoded from the saved state with a nav type map built for the nullable
     * DirectDebitContract; only its bank id is used, when the details load.
     */
    private val route = saveStateHandle.toRoute<NavRoutes.Wallet.AddDirectDebitContractScreenRoute>(
        createNavTypeMap(typeOf<DirectDebitContract?>())
    )

    /**
     * Loading begins as soon as the view model is created, without waiting for any UI event.
     */
    init {
        sendAction(AddDirectDebitContractScreenUiActions.GetAddDirectDebitContractDetails)
    }

    /**
     * Each branch works on currentState().uiModel; the sheet branches do nothing when there is no
     * model.
     */
    override fun handleAction(action: AddDirectDebitContractScreenUiActions) {
        when (action) {
            AddDirectDebitContractScreenUiActions.AddContract -> {
                // Creating the contract and handling its result live in handleAddContract, which
                // gets the create use case from here.
                handleAddContract(action, createDirectDebitContractUseCase)
            }

            AddDirectDebitContractScreenUiActions.ShowBankSheet -> {
                currentState().uiModel?.let {
                    // The bank sheet receives the full loaded list, which is still empty if the
                    // details have not arrived yet.
                    sendLooseState(LooseState.Navigation(NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute(it.banks)))
                }
            }

            AddDirectDebitContractScreenUiActions.ShowContractDurationSheet -> {
                currentState().uiModel?.let {
                    // Unlike the bank sheet, the period sheet also receives the current selection.
                    sendLooseState(LooseState.Navigation(NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute(it.contractPeriods, it.selectedPeriod)))
                }
            }

            is AddDirectDebitContractScreenUiActions.SetContractBank ->
                updateUiModel(
                    currentState().uiModel?.copy(selectedBank = action.bank, bankInfoType = null)
                )

            is AddDirectDebitContractScreenUiActions.SetContractDuration ->
                updateUiModel(currentState().uiModel?.copy(selectedPeriod = action.period))

            // Going back is emitted as a one-shot loose state instead of being stored in the UI
            // model.
            AddDirectDebitContractScreenUiActions.NavigateBack -> sendLooseState(LooseState.PopUp(false))

            // onComplete sets the button back to Content, and onSuccess fills the lists. If the
            // result is null or not DirectDebitContractDetails, both lists become empty and both
            // selections are cleared. Example: with banks of id 1 and id 2, a route contract whose
            // bank id is 2 selects the second bank, while no route contract leaves selectedBank
            // null. selectedPeriod is null when no period has isDefaultSelected true.
            AddDirectDebitContractScreenUiActions.GetAddDirectDebitContractDetails ->
                load(useCase = getAddDirectDebitContractDetailsUseCase(),
                    action = action,
                    onComplete = {
                        updateUiModel(currentState().uiModel?.copy(buttonViewState = ViewState.Content))
                    },
                    onSuccess = { result ->
                        val details = result.data as? DirectDebitContractDetails
                        // A contract passed in the route (a retry) preselects its bank; the
                        // period is the one the service marks as the default.
                        val contract = route.contract
                        updateUiModel(
                            currentState().uiModel?.copy(
                                banks = details?.banks.orEmpty().toPersistentList(),
                                contractPeriods = details?.contractPeriods.orEmpty().toPersistentList(),
                                selectedBank = details?.banks?.find { contract != null && it.id == contract.bank?.id },
                                selectedPeriod = details?.contractPeriods?.find { it.isDefaultSelected == true }
                            )
                        )
                    })

        }
    }

}
