/*
 * Hilt supplies the view model, and LiteCoinsBottomSheet passes its state flow, one-shot event
 * flow and an action sender to LiteCoinsBottomSheetContent, along with the caller's display
 * settings and no navigation controller. The content collects that state in a lifecycle-aware way.
 * It also reports scroll changes, the sheet's arrival and its removal as actions, then hands
 * drawing to CommonScreen. CommonScreen builds LiteCoinsSheetModalContent for each model it
 * receives. Coin taps and the confirm button go to the caller's callbacks, while data requests go
 * to the view model.
 */
package com.cytario.core.presentation.coins

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun LiteCoinsBottomSheet(
    onDismiss: (() -> Unit)?,
    sheetType: LiteCoinSheetType,
    isVisible: Boolean = false,
    title: String? = null,
    showAll: Boolean,
    @StringRes titleRes: Int = R.string.chooseCryptoCoin,
    expanded: Boolean = false,
    isConfirmEnabled: Boolean = false,
    onConfirm: (() -> Unit)? = null,
    onItemClicked: (Coin) -> Unit,
    viewModel: LiteCoinsSheetViewModel = hiltViewModel()
) {
    LiteCoinsBottomSheetContent(
        navController = null,
        state = viewModel.uiState,
        singleEventFlow = viewModel.looseStateFlow,
        sendAction = remember(viewModel) { { action: LiteCoinsSheetAction -> viewModel.sendAction(action); Unit } },
        sheetType = sheetType,
        onDismiss = onDismiss,
        title = title,
        isVisible = isVisible,
        titleRes = titleRes,
        expanded = expanded,
        showAll = showAll,
        isConfirmEnabled = isConfirmEnabled,
        onConfirm = onConfirm,
        onSelect = onItemClicked
    )
}

@Composable
fun LiteCoinsBottomSheetContent(
    navController: NavHostController?,
    state: StateFlow<UiState<LiteCoinsSheetUiModel>>,
    singleEventFlow: Flow<LooseState<LiteCoinsSheetUiModel>>,
    sendAction: (LiteCoinsSheetAction) -> Unit,
    sheetType: LiteCoinSheetType,
    onDismiss: (() -> Unit)?,
    title: String?,
    isVisible: Boolean,
    @StringRes titleRes: Int,
    expanded: Boolean,
    showAll: Boolean,
    isConfirmEnabled: Boolean,
    onConfirm: (() -> Unit)?,
    onSelect: ((Coin) -> Unit)?
) {
    // Created here instead of inside the modal content, so this composable can watch scrolling and
    // the list keeps its position across recompositions.
    val listState = rememberLazyListState()
    // By default, collection pauses while the lifecycle is below STARTED, so the sheet does not
    // react to state while in the background.
    val uiState = state.collectAsStateWithLifecycle()


    // Keyed on the scroll flag, the effect restarts on every change, sending one SetScrollState
    // per change: false on entry, then true when a drag starts and false when it settles.
    LaunchedEffect(listState.isScrollInProgress) {
        sendAction(LiteCoinsSheetAction.SetScrollState(listState.isScrollInProgress))
    }

    // Constant key: the effect runs once per composition lifetime: the first page is asked for
    // when the sheet comes in, and OnSheetDisposed is sent exactly once when it leaves composition.
    DisposableEffect(true) {
        sendAction(LiteCoinsSheetAction.GetSelectableCoins())
        onDispose { sendAction(LiteCoinsSheetAction.OnSheetDisposed) }
    }

    // CommonScreen gets both the state and the one-shot events; LiteCoinsSheetModalContent returns
    // a function that is then called with the current model.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = singleEventFlow,
        onAction = sendAction,
        fillParent = false,
        topBar = {}
    ) { model ->
        LiteCoinsSheetModalContent(
            titleRes = titleRes,
            onDismiss = onDismiss,
            onAction = sendAction,
            isVisible = isVisible,
            title = title,
            isConfirmEnabled = isConfirmEnabled,
            onConfirm = onConfirm,
            listState = listState,
            type = sheetType,
            expanded = expanded,
            onSelect = onSelect,
            showAll = showAll,
        )(model)
    }
}
