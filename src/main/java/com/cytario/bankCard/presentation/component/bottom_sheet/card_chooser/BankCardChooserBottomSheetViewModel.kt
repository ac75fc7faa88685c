/*
 * Drives the bank card chooser bottom sheet. At creation it requests cards, then turns each
 * incoming action into a new state. Loaded pages are merged into the model's paging state and
 * published as sticky success. Dismissal, navigation and card selection are sent as one-off loose
 * states. Reads of the current model fall back to a fresh model when the state carries none.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.usecase.GetBankCardListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import com.cytario.wallet_history.presentation.component.withPage
import com.cytario.core.domain.new_base.entity.Pagination

@HiltViewModel
class BankCardChooserBottomSheetViewModel @Inject constructor(
    private val getBankCardListUseCase: GetBankCardListUseCase,
) : BaseViewModel<BankCardChooserBottomSheetUiModel, UiState<BankCardChooserBottomSheetUiModel>, BankCardChooserBottomSheetUiActions>(
    StickyState.Success(BankCardChooserBottomSheetUiModel()),
) {

    /**
     * Queued at construction, so loading starts before any user action.
     */
    init {
        sendAction(BankCardChooserBottomSheetUiActions.GetBankCardList)
    }

    override fun handleAction(action: BankCardChooserBottomSheetUiActions) {
        when (action) {
            // Dismissal is published as a one-off loose state and leaves the sticky model
            // untouched.
            BankCardChooserBottomSheetUiActions.Dismiss -> {
                setState(LooseState.PopUp(false))
            }
            BankCardChooserBottomSheetUiActions.NavigateToAddBankCard -> {
                setState(
                    LooseState.Navigation(
                        route = NavRoutes.BankCardsDestination.AddNewBankCardScreenRoute,
                    ),
                )
            }
            BankCardChooserBottomSheetUiActions.GetBankCardList -> {
                // Loading with a first-page key is treated as a pull-to-refresh.
                // Each page's cards are added after those shown; the last page ends the list.
                load(
                    useCase = getBankCardListUseCase(page = currentCardModel().pagingState.nextKey),
                    action = action,
                    showLoading = currentCardModel().pagingState.isFirstPage,
                ) { result ->
                    @Suppress("UNCHECKED_CAST")
                    val page = result.data as Pagination<BankCard>
                    // The payload is cast to a card Pagination with no check of its element type.
                    // withPage folds that page into the current paging state, and the result
                    // replaces the state as sticky success.
                    setState(StickyState.Success(currentCardModel().copy(pagingState = currentCardModel().pagingState.withPage(page))))
                }
            }
            is BankCardChooserBottomSheetUiActions.SelectBankCard -> {
                // The chosen card goes back to the caller together with its KType from typeOf.
                // This lets the receiver match the result by type.
                setState(LooseState.NavigateResultBack<BankCard>(action.bankCard, typeOf<BankCard>()))
            }
        }
    }

    /**
     * Returns a default model when the current state has no uiModel. Callers therefore always have
     * a non-null model to read and copy.
     */
    private fun currentCardModel(): BankCardChooserBottomSheetUiModel = currentState().uiModel ?: BankCardChooserBottomSheetUiModel()
}
