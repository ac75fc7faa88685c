/*
 * Holds the state of a paged list of IBAN accounts and turns each screen action into a state
 * change, a request or a navigation. Actions arrive through reduceState. Fetches and default
 * changes run through collectFlow, and their success blocks write results back with updateUiModel.
 * Navigation goes out as loose state. Several branches change the snapshot item list inside the
 * paging state in place. At startup the view model fetches the first page and then subscribes to
 * account events, which trigger a full refresh.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.utils.BankCardEvent
import com.cytario.core.domain.utils.BankCardUtil
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.usecase.GetBankAccountListUseCase
import com.cytario.services.sso.bankcard.domain.usecase.MakeDefaultUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
public class BankIbanListScreenViewModel @Inject constructor(
    private val getBankAccountListUseCase: GetBankAccountListUseCase,
    private val makeDefaultUseCase: MakeDefaultUseCase,
    private val bankCardUtil: BankCardUtil,
) : BaseViewModel<BankIbanListScreenUiModel, UiState<BankIbanListScreenUiModel>, BankIbanListScreenUiActions>(
    initialState = StickyState.Success(BankIbanListScreenUiModel()),
) {

    /**
     * Reads the model from the current state, or uses a fresh default model when the state holds
     * none, so branches can read it without a null check.
     */
    private val currentModel: BankIbanListScreenUiModel
        get() = currentState().uiModel ?: BankIbanListScreenUiModel()

    init {
        // The two actions are queued in this order: the first page is requested, then account
        // events are watched for later refreshes.
        sendActions(BankIbanListScreenUiActions.GetBankAccountList, BankIbanListScreenUiActions.ObserveBankIbanListChanges)
    }

    override fun reduceState(action: BankIbanListScreenUiActions) {
        when (action) {
            BankIbanListScreenUiActions.AddNewBankAccount -> {
                val route = NavRoutes.BankCardsDestination.AddNewBankIbanScreenRoute
                emitLooseState(LooseState.Navigation(route))
            }

            is BankIbanListScreenUiActions.RemoveBankAccount -> {
                // Only entries without an id are dropped here (as the card list does); the list is
                // mutated in place, so no new state is emitted for this action.
                currentModel.pagingState.items.removeAll { it.id == null }
            }

            is BankIbanListScreenUiActions.DeleteBankAccount -> {
                val item = action.bankIban
                // Only removing the default active account needs a check. If it is the sole active
                // one, a dialog asks for another active account. With two or more active accounts,
                // or for any non-default or inactive account, the removal dialog opens.
                if (item.isDefault == true && item.status is BankCardStatus.Active) {
                    val activeIbanCount = currentModel.pagingState.items.count { it.status is BankCardStatus.Active }
                    if (activeIbanCount == 1) {
                        emitLooseState(LooseState.Navigation(NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute(BankAccountType.IbanAccount)))
                    } else {
                        emitLooseState(LooseState.Navigation(NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute(item)))
                    }
                } else {
                    emitLooseState(LooseState.Navigation(NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute(item)))
                }
            }

            BankIbanListScreenUiActions.GetBankAccountList -> {
                // Unlike currentModel, this branch does nothing when the state has no model.
                val model = currentState().uiModel ?: return
                // The paging state is captured before the request, so the next key comes from the
                // key that was fetched: loading page 1 gives a next key of 2.
                val pagingState = model.pagingState
                // The full loading indicator shows only for the first page, while onLoading and
                // onComplete toggle the paging flag for every page.
                collectFlow(
                    getBankAccountListUseCase(pagingState.nextKey),
                    action = action,
                    showLoading = pagingState.isFirstPage,
                    onLoading = { updateUiModel(currentModel.copy(pagingState = currentModel.pagingState.copy(isLoading = true))) },
                    onComplete = { updateUiModel(currentModel.copy(pagingState = currentModel.pagingState.copy(isLoading = false))) },
                ) { result ->
                    // The page's accounts join the list and the key moves on to the next page.
                    @Suppress("UNCHECKED_CAST")
                    val page = (result.data as Pagination<BankIban>?)?.results.orEmpty()
                    // Items are appended to the existing list in place. An empty page marks the
                    // end of paging, and isEmpty is judged after the append.
                    currentModel.pagingState.items.addAll(page)
                    updateUiModel(
                        currentModel.copy(
                            pagingState = currentModel.pagingState.copy(
                                nextKey = pagingState.nextKey + 1,
                                endReached = page.isEmpty(),
                                isEmpty = currentModel.pagingState.items.isEmpty(),
                            )
                        )
                    )
                }
            }

            is BankIbanListScreenUiActions.SetAsDefault -> {
                val bankIban = action.bankIban
                // The model is captured before the request, so the success block rebuilds the list
                // from that snapshot.
                val model = currentState().uiModel ?: return
                collectFlow(
                    makeDefaultUseCase(bankIban.id.orPlaceholder("-"), BankAccountType.IbanAccount),
                    action = action,
                    showLoading = false,
                ) {
                            // Items are matched by id. With A as default and B chosen, A loses its
                            // default flag, B becomes default and Active with a null argument, and
                            // other items stay unchanged.
                            val items = model.pagingState.items.map {
                                if (it.id == bankIban.id) it.copy(isDefault = true, status = BankCardStatus.Active(null))
                                else if (it.isDefault == true) it.copy(isDefault = false)
                                else it
                            }.toMutableStateList()
                            updateUiModel(model.copy(pagingState = model.pagingState.copy(items = items)))
                }
            }

            BankIbanListScreenUiActions.OnRefresh -> {
                // Refresh restarts at page 1 with a new empty list. This must be stored before
                // GetBankAccountList is sent, because that branch reads the key from state.
                val pagingState = currentModel.pagingState.copy(
                    isLoading = false,
                    items = SnapshotStateList(),
                    nextKey = 1,
                )
                updateUiModel(currentModel.copy(pagingState = pagingState))
                sendAction(BankIbanListScreenUiActions.GetBankAccountList)
            }

            BankIbanListScreenUiActions.ObserveBankIbanListChanges -> {
                // Runs in viewModelScope until that scope ends, and each dispatch of this action
                // starts another collector. An added card, an added IBAN or a removed IBAN
                // triggers a refresh; other events are ignored.
                bankCardUtil.events.onEach { event ->
                    when (event) {
                        BankCardEvent.CardAdded, BankCardEvent.IbanAdded -> sendAction(BankIbanListScreenUiActions.OnRefresh)
                        is BankCardEvent.IbanRemoved -> sendAction(BankIbanListScreenUiActions.OnRefresh)
                        else -> Unit
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}
