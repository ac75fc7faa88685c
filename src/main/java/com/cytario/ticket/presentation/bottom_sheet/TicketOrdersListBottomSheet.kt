package com.cytario.ticket.presentation.bottom_sheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Both callbacks take the whole action type, so model::sendAction can be passed for each one.
 */
@Composable
fun TicketOrdersListContent(
    model: TicketOrdersListBottomSheetUiModel,
    setSelectedOrder: (TicketOrdersListBottomSheetUiActions) -> Unit,
    getTicketOrderList: (TicketOrdersListBottomSheetUiActions) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = currentProDimensions.screenHorizontalPadding,
        ),
    ) {
        listOrdersContent(
            pagingState = model.pagingState,
            setSelectedOrder = setSelectedOrder,
            getTicketOrderList = getTicketOrderList,
        )
    }
}

/**
 * Tapping the header block sends SetSelectedOrder with a null order.
 */
@Composable
fun TicketOrdersListBottomSheet(
    model: TicketOrdersListBottomSheetViewModel = hiltViewModel<TicketOrdersListBottomSheetViewModel>(),
) {
    val controller = LocalNavResumedState.current

    val state = model.uiState.collectAsStateWithLifecycle()

    // The sheet is capped at 90% of the available height through fillMaxHeight(0.9f).
    CommonScreen(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f),
        controller = controller,
        model = state,
        effects = model.uiEffect,
        UiReducer = remember(model) {
            // Remembered per model so the reducer reference stays stable across recompositions. It
            // changes only when a different view model is passed.
            model::sendAction
        },
        shouldGetNavStack = false,
        shouldKeyboardHide = false,
        screenBackgroundColor = Bit24Theme.currentColorSystem.screenBackground,
        focusRequesterRoute = null,
        isFullScreen = true,
        bottomBar = null,
        showBottomSheet = false,
        topBar = {
            SelectedItemBlock(
                value = stringResource(id = R.string.product_name),
                onClick = {
                    model.sendAction(
                        TicketOrdersListBottomSheetUiActions.SetSelectedOrder(
                            selectedOrder = null,
                        ),
                    )
                },
            )
        },
        content = {
            TicketOrdersListContent(
                model = model.uiState.value,
                setSelectedOrder = model::sendAction,
                getTicketOrderList = model::sendAction,
            )
        },
        bottomSheetContent = {},
    )
}
