package com.cytario.ticket.presentation.bottom_sheet

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.usecase.GetTicketOrdersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

/**
 * Starts as a success with an empty paging state, so the first request finds no next key and asks
 * for page 1.
 */
@HiltViewModel
class TicketOrdersListBottomSheetViewModel @Inject constructor(private val ticketOrdersUseCase: GetTicketOrdersUseCase) :
    BaseViewModel<TicketOrdersListBottomSheetUiModel, UiState<TicketOrdersListBottomSheetUiModel>,
            TicketOrdersListBottomSheetUiActions>(
        StickyState.Success(
            TicketOrdersListBottomSheetUiModel(
                PagingState(),
            )
        )
    ) {
    override fun handleAction(action: TicketOrdersListBottomSheetUiActions) {
        when (action) {
            is TicketOrdersListBottomSheetUiActions.GetOrderList -> {
                // Falls back to page 1 while there is no model or no next key yet.
                val nextKey =
                    ((currentUiState().dataOrNull() as? TicketOrdersListBottomSheetUiModel)?.pagingState?.nextKey)
                        ?: 1
                // Case 2 of OrderResultHandler merges a loaded page into the state; case 1 marks
                // the paging state as failed.
                ticketOrdersUseCase(nextKey).collectResult(
                    action = action,
                    onRetry = { sendAction(action) },
                    showLoading = action.showLoading,
                    successHandler = OrderResultHandler(this, 2),
                    errorHandler = OrderResultHandler(this, 1)
                )
            }

            TicketOrdersListBottomSheetUiActions.CloseBottomSheet -> setLooseState(LooseState.PopUp(false))
            is TicketOrdersListBottomSheetUiActions.SetSelectedOrder -> {
                // Passes the chosen order back to the opener with its type, so the receiver can
                // read it as TicketOrdersBottomSheetResult.
                setLooseState(
                    LooseState.NavigateResultBack(
                        TicketOrdersBottomSheetResult(
                            selectedOrder = action.order
                        ),
                        typeOf<TicketOrdersBottomSheetResult>()
                    )
                )
            }

        }
    }

    /**
     * Loads the first page as soon as the view model is created, with loading shown.
     */
    init {
        sendActions(TicketOrdersListBottomSheetUiActions.GetOrderList(true))
    }
}
