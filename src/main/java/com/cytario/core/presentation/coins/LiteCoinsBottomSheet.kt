package com.cytario.core.presentation.coins

import androidx.annotation.StringRes
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.home.HomeContentLambda
import com.cytario.bot.presentation.list.infinity_grid.ComposeScreenLambda
import com.cytario.club.presentation.tab.mission.MissionTabItemContent
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Stateless wrapper: resolves the nav controller and view model, then delegates to the content
 * composable, which receives only flows and callbacks.
 */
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
    onItemClicked: (String) -> Unit,
    viewModel: LiteCoinsSheetViewModel = hiltViewModel()
) {
    // May be null; it is passed straight through to CommonScreen as its controller.
    val currentLifecycleState = LocalNavResumedState.current
    LiteCoinsBottomSheetContent(
        navController = currentLifecycleState,
        state = viewModel.state,
        singleEventFlow = viewModel.singleEventFlow,
        sendAction = remember(viewModel) { viewModel::sendAction },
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
    state: StateFlow<LiteCoinsSheetUiModel>,
    singleEventFlow: Flow<*>,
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
    onSelect: ((String) -> Unit)?
) {
    val listState = rememberLazyListState()
    // Keyed on nothing, so later changes to sheetType, title or onSelect are not picked up by the
    // list content until this leaves composition.
    val listContent = remember {
        ComposeScreenLambda(sheetType, title, onSelect)
    }
    val uiState = state.collectAsStateWithLifecycle()


    // Restarts whenever scrolling starts or stops, so the view model receives one SetScrollState
    // per transition, including the initial false.
    LaunchedEffect(listState.isScrollInProgress) {
        sendAction(LiteCoinsSheetAction.SetScrollState(listState.isScrollInProgress))
    }

    // Constant key: the effect runs once per composition lifetime, and OnSheetDisposed is sent
    // exactly once when the sheet leaves composition.
    DisposableEffect(true) {
        onDispose { sendAction(LiteCoinsSheetAction.OnSheetDisposed) }
    }

    CommonScreen(
        controller = navController,
        state = uiState,
        singleEventFlow = singleEventFlow,
        onAction = sendAction,
        topBar = {}
    ) {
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
            listContent = listContent,
        )
    }
}

/**
 * Each constant is a composable body with a fixed key; the number identifies the lambda for
 * recomposition and must stay stable.
 */
val primaryLambda = ComposableLambdaImpl(MissionTabItemContent(contentIndex = 4), false, -780560344)
val secondaryLambda = ComposableLambdaImpl(HomeContentLambda(contentIndex = 16), false, 1458150851)
