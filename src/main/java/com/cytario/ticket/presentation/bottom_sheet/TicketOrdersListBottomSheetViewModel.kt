/*
 * Holds the sheet's UI state, which starts as a success with an empty paging state, and turns
 * actions into state changes. On creation it asks for the first page. Later GetOrderList actions
 * load further pages through the use case and append them. Selecting an order sends it back as a
 * navigation result, and closing sets a pop-up state. The loading, error and success callbacks of
 * collectFlow each change the paging state inside updateUiModel, so the list, the flags and the
 * next key move together.
 */
package com.cytario.ticket.presentation.bottom_sheet

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.usecase.GetTicketOrdersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf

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
                // A missing UI model falls back to a default paging state, so the guard and the
                // key below still have values.
                val pagingState = getState().uiModel?.pagingState ?: PagingState()
                // The first request asks for page 1; later ones for the next key, until the end.
                if (!action.isMainRequest && pagingState.endReached) return
                // This key is captured for both the request and the success callback, so the
                // stored key always moves to one past the page just requested.
                val nextKey = if (action.isMainRequest) 1 else pagingState.nextKey
                // showLoading is set only for the main request, so later pages show no general
                // loader; onLoading still marks the paging state as loading.
                collectFlow(
                    ticketOrdersUseCase(nextKey),
                    action = action,
                    showLoading = action.isMainRequest,
                    onLoading = { updateUiModel { it.copy(pagingState = it.pagingState.copy(isLoading = true, isError = false)) } },
                    // Keeps the orders already shown and only marks the paging state as failed.
                    onError = { error ->
                        updateUiModel { it.copy(pagingState = it.pagingState.copy(isLoading = false, isError = true)) }
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message, action = action))
                    },
                ) { success ->
                    val page = success.data as? Pagination<*>
                    // The page is read through a star-projected type, so any entry that is not a
                    // TicketOrder is dropped.
                    val pageResults = page?.results.orEmpty().filterIsInstance<TicketOrder>()
                    // A main request drops the held items and restarts the list. Example: nextKey
                    // 3 with lastPage "3" marks the end, and lastPage "5" does not. A missing page
                    // or an unparsable lastPage also counts as the end, which stops further
                    // requests.
                    updateUiModel { model ->
                        val held = if (action.isMainRequest) emptyList() else model.pagingState.items
                        // The last page is the one whose number the server gives as its last page.
                        val isLastPage = page == null || page.lastPage.toIntOrNull()?.let { it <= nextKey } ?: true
                        // isEmpty is true only when both the held and the new lists are empty; for
                        // a main request, that means the first page was empty.
                        model.copy(
                            pagingState = model.pagingState.copy(
                                items = (held + pageResults).toMutableStateList(),
                                isEmpty = held.isEmpty() && pageResults.isEmpty(),
                                endReached = isLastPage,
                                isLoading = false,
                                isError = false,
                                nextKey = nextKey + 1,
                            )
                        )
                    }
                }
            }

            TicketOrdersListBottomSheetUiActions.CloseBottomSheet -> setLooseState(LooseState.PopUp(false))
            is TicketOrdersListBottomSheetUiActions.SetSelectedOrder -> {
                // The selected order goes back wrapped in a result, together with the result's
                // reified KType from typeOf.
                setLooseState(
                    LooseState.NavigateResultBack<TicketOrdersBottomSheetResult>(
                        TicketOrdersBottomSheetResult(action.selectedOrder),
                        typeOf<TicketOrdersBottomSheetResult>()
                    )
                )
            }

        }
    }

    init {
        // Runs after the base constructor has set the initial state, so the first page is
        // requested as soon as the view model exists.
        sendActions(TicketOrdersListBottomSheetUiActions.GetOrderList(true))
    }
}
