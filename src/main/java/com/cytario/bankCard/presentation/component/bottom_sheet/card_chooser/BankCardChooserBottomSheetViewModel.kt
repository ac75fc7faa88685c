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

@HiltViewModel
internal class BankCardChooserBottomSheetViewModel @Inject constructor(
    private val getBankCardListUseCase: GetBankCardListUseCase,
) : BaseViewModel<BankCardChooserBottomSheetUiModel, UiState<BankCardChooserBottomSheetUiModel>, BankCardChooserBottomSheetUiActions>(
    StickyState.Success(BankCardChooserBottomSheetUiModel()),
) {

    /**
     * The first page is requested as soon as the sheet's view model is created.
     */
    init {
        sendAction(BankCardChooserBottomSheetUiActions.GetBankCardList)
    }

    override fun handleAction(action: BankCardChooserBottomSheetUiActions) {
        when (action) {
            BankCardChooserBottomSheetUiActions.Dismiss -> {
                // Closes the sheet through a one-off effect rather than a state change.
                sendEffect(data = LooseState.PopUp(false))
            }
            BankCardChooserBottomSheetUiActions.NavigateToAddBankCard -> {
                sendEffect(
                    data =
                    LooseState.Navigation(
                        route = NavRoutes.BankCardsDestination.AddNewBankCardScreenRoute,
                    ),
                )
            }
            BankCardChooserBottomSheetUiActions.GetBankCardList -> {
                // Loading with a first-page key is treated as a pull-to-refresh.
                launchFlow(
                    flow = getBankCardListUseCase.loadBankCards(getCurrentModel().pagingState.nextKey),
                    action = action,
                    isPullToRefreshAction = getCurrentModel().pagingState.isFirstPage(),
                    onError = { error -> sendState(StickyState.Error(data = currentState.data, error = error(error))) },
                ) {
                    // Two states are sent in order: the loaded data, then the same model with the
                    // next page key, so a later GetBankCardList fetches the following page.
                    sendState(StickyState.Success(data = it))
                    sendState(
                        StickyState.Success(
                            data = getCurrentModel().copy(pagingState = PagingState(nextKey = it.page.next)),
                        ),
                    )
                }
            }
            is BankCardChooserBottomSheetUiActions.SelectBankCard -> {
                // The type is passed with the card so the receiving screen can read the result by
                // type.
                sendEffect(data = LooseState.NavigateResultBack(data = action.bankCard, typeOf<BankCard>()))
            }
        }
    }

    /**
     * Falls back to an empty model when the current state holds no data.
     */
    fun getCurrentModel(): BankCardChooserBottomSheetUiModel = currentState.data ?: BankCardChooserBottomSheetUiModel()
}
