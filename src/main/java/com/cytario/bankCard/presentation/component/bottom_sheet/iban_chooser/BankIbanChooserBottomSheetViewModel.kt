/*
 * Loads bank IBANs page by page and turns taps in the chooser sheet into navigation, dismissal or
 * a chosen result. Creating it queues the first page, and later pages come from the
 * GetBankIbanList the list sends when it reaches its end. Pages are merged into the sticky Success
 * model, while the other actions set LooseState values.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.services.sso.bankcard.domain.usecase.GetBankAccountListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.toPersistentList
import com.cytario.wallet_history.presentation.component.withPage
import com.cytario.core.domain.new_base.entity.Pagination

@HiltViewModel
class BankIbanChooserBottomSheetViewModel @Inject constructor(
    saveStateHandle: SavedStateHandle,
    private val getBankAccountListUseCase: GetBankAccountListUseCase
) : BaseViewModel<
        BankIbanChooserBottomSheetUiModel,
        UiState<BankIbanChooserBottomSheetUiModel>,
        BankIbanChooserBottomSheetUiActions>(StickyState.Success(BankIbanChooserBottomSheetUiModel())) {

    private val navRoute = saveStateHandle.toRoute<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute>()

    init {
        // Queues the first page at creation, so the sheet starts loading without sending anything
        // itself.
        sendAction(BankIbanChooserBottomSheetUiActions.GetBankIbanList)
    }

    /**
     * Falls back to an empty model when the state has none, so the paging fields are never read
     * from null.
     */
    private fun currentIbanModel(): BankIbanChooserBottomSheetUiModel = currentState().uiModel ?: BankIbanChooserBottomSheetUiModel()

    override fun handleAction(action: BankIbanChooserBottomSheetUiActions) {
        when (action) {

            // The page number comes from nextKey when the action is handled. showLoading is set
            // only while the paging state reports the first page, so later pages load without it.
            BankIbanChooserBottomSheetUiActions.GetBankIbanList -> {
                // The model is read again inside each callback rather than captured once, so each
                // page appends to the latest list.
                // Each page's ibans are added after those shown; the last page ends the list.
                load(
                    useCase = getBankAccountListUseCase(page = currentIbanModel().pagingState.nextKey),
                    action = action,
                    showLoading = currentIbanModel().pagingState.isFirstPage,
                ) { result ->
                    @Suppress("UNCHECKED_CAST")
                    val page = result.data as Pagination<BankIban>
                    // Null results add nothing through orEmpty, yet withPage still takes the page.
                    // With 10 IBANs shown and a page of 10, the list reaches 20.
                    setState(
                        StickyState.Success(
                            currentIbanModel().copy(
                                pagingState = currentIbanModel().pagingState.withPage(page),
                                inReviewBankIban = currentIbanModel().inReviewBankIban.plus(
                                    page.results.orEmpty()
                                ).toPersistentList(),
                            )
                        )
                    )
                }
            }

            BankIbanChooserBottomSheetUiActions.NavigateToAddBankIban -> {
                setState(LooseState.Navigation(NavRoutes.BankCardsDestination.AddNewBankIbanScreenRoute))
            }

            // Sent by the sheet's close button. Unlike SelectBankIban, it hands no IBAN back.
            BankIbanChooserBottomSheetUiActions.Dismiss -> {
                setState(LooseState.PopUp(false))
            }

            is BankIbanChooserBottomSheetUiActions.SelectBankIban -> {
                // The chosen IBAN goes back with its full Kotlin type from typeOf, so the result's
                // type travels with the value.
                setState(
                    LooseState.NavigateResultBack<BankIban>(
                        action.bankIban,
                        typeOf<BankIban>(),
                    )
                )
            }
        }
    }
}
