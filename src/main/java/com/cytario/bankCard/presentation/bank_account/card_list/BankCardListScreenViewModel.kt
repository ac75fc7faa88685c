/*
 * Runs the paginated bank card list screen: reduceState handles each action by loading a page
 * through collectFlow, emitting a navigation loose state, or changing the model. The init block
 * queues the first page load and the subscription to BankCardUtil events, and added or removed
 * cards then lead to OnRefresh. The paging state holds a SnapshotStateList that is sometimes
 * changed in place and sometimes swapped through setUiModel copies. nextKey grows by one after
 * every page response, and OnRefresh puts it back to 1 and loads again.
 */
package com.cytario.bankCard.presentation.bank_account.card_list

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.AddNewBankCard
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.DeleteBankCard
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.GetBankCardList
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.ObserverCardListChanges
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.OnRefresh
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.RemoveBankCard
import com.cytario.bankCard.presentation.bank_account.card_list.BankCardListScreenUiActions.SetAsDefault
import com.cytario.core.domain.utils.BankCardEvent
import com.cytario.core.domain.utils.BankCardUtil
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.bankcard.domain.entity.BankAccountType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.usecase.GetBankCardListUseCase
import com.cytario.services.sso.bankcard.domain.usecase.MakeDefaultUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class BankCardListScreenViewModel @Inject constructor(
    private val getBankCardListUseCase: GetBankCardListUseCase,
    private val makeDefaultUseCase: MakeDefaultUseCase,
    private val bankCardUtil: BankCardUtil,
) : BaseViewModel<BankCardListScreenUiModel, UiState<BankCardListScreenUiModel>, BankCardListScreenUiActions>(
    StickyState.Success(BankCardListScreenUiModel()),
) {

    /**
     * The first page load and the event subscription start as soon as the view model is created,
     * and the load is queued first.
     */
    init {
        sendActions(
            GetBankCardList,
            ObserverCardListChanges,
        )
    }

    override fun reduceState(action: BankCardListScreenUiActions) {
        when (action) {
            GetBankCardList -> {
                // showLoading is only requested for the first page, so loading later pages does
                // not raise the loading state.
                collectFlow(
                    getBankCardListUseCase(
                        uiModel.pagingState.nextKey,
                    ),
                    action = action,
                    showLoading = uiModel.pagingState.isFirstPage,
                ) { result ->
                    @Suppress("UNCHECKED_CAST")
                    val list: List<BankCard> = (result.data as Pagination<BankCard>?)?.results.orEmpty()
                    // Cards are appended to the existing list in place, and the copies made below
                    // keep that same list instance, so the appended cards are kept.
                    uiModel.pagingState.items.addAll(list)
                    // An empty page marks the end. isEmpty is true only when nothing was loaded at
                    // all: an empty first page gives true, while an empty third page after 20
                    // cards gives false.
                    if (list.isEmpty()) {
                        setUiModel(
                            uiModel.copy(
                                pagingState = uiModel.pagingState.copy(endReached = true, isEmpty = uiModel.pagingState.items.isEmpty()),
                            ),
                        )
                    }
                    // This runs on every response, empty ones included, so an empty page 3 still
                    // moves nextKey to 4.
                    setUiModel(
                        uiModel.copy(
                            pagingState = uiModel.pagingState.copy(
                                nextKey = uiModel.pagingState.nextKey + 1,
                            ),
                        ),
                    )
                }
            }
            AddNewBankCard -> {
                emitLooseState(
                    LooseState.Navigation(NavRoutes.BankCardsDestination.AddNewBankCardScreenRoute),
                )
            }
            is DeleteBankCard -> {
                val bankCard = action.bankCard
                // The removal dialog is blocked only for a card that is default, active, and the
                // sole active card. With one active default card and two inactive cards the count
                // is 1, so the dialog asking for an active account appears. A non-default card, or
                // one whose isDefault is null, always gets the removal dialog.
                if (!(bankCard.isDefault == true && bankCard.status is BankCardStatus.Active && uiModel.pagingState.items.count { it.status is BankCardStatus.Active } == 1)) {
                    emitLooseState(
                        LooseState.Navigation(
                            NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute(
                                card = bankCard,
                            ),
                        ),
                    )
                } else {
                    emitLooseState(
                        LooseState.Navigation(
                            NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute(
                                bankAccountType = BankAccountType.BankCard,
                            ),
                        ),
                    )
                }
            }
            is SetAsDefault -> {
                val bankCard = action.bankCard
                // The page loading state stays off; instead the card being changed is held in
                // updatingItem from onLoading until an error or success clears it.
                collectFlow(
                    makeDefaultUseCase(
                        cardId = bankCard.id.orPlaceholder("-"),
                        type = BankAccountType.BankCard,
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        setUiModel(uiModel.copy(updatingItem = bankCard))
                    },
                    onError = {
                        setUiModel(uiModel.copy(updatingItem = null))
                    },
                ) {
                    // Exactly the chosen card's id keeps isDefault true and every other card is
                    // set to false, in place, before the full reload.
                    uiModel.pagingState.items.replaceAll { card ->
                        card.copy(isDefault = card.id == bankCard.id)
                    }
                    setUiModel(uiModel.copy(updatingItem = null))
                    sendAction(OnRefresh)
                }
            }
            OnRefresh -> {
                // A new empty list replaces the old one rather than clearing it, and the paging
                // counters go back to page 1.
                setUiModel(
                    uiModel.copy(
                        pagingState = uiModel.pagingState.copy(
                            items = SnapshotStateList(),
                            endReached = false,
                            nextKey = 1,
                        ),
                    ),
                )
                // The reload is sent only after the paging state has been reset.
                sendAction(GetBankCardList)
            }
            is RemoveBankCard -> {
                // Every card whose id matches the action is removed locally, and no reload
                // follows.
                uiModel.pagingState.items.removeIf(RemoveBankCardPredicate(action)::invoke)
            }
            ObserverCardListChanges -> {
                // Each time this action is handled, another collection starts in viewModelScope,
                // and it runs until the view model is cleared.
                bankCardUtil.events.onEach { event ->
                    when (event) {
                        // Added cards or IBANs and removed cards all cause a full refresh, and
                        // every other event is ignored.
                        BankCardEvent.CardAdded, BankCardEvent.IbanAdded -> {
                            sendAction(OnRefresh)
                        }
                        is BankCardEvent.CardRemoved -> {
                            sendAction(OnRefresh)
                        }
                        else -> Unit
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * When the current state carries no model, a new default model is returned each time, and it
     * is not stored in the state.
     */
    val uiModel: BankCardListScreenUiModel
        get() = currentState().uiModel ?: BankCardListScreenUiModel()
}
