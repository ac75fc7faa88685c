package com.cytario.dual_investment.presentation.conslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun CoinsListScreen(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    model: CoinsListViewModel = hiltViewModel(),
) {
    // The sticky state is collected with lifecycle awareness, so it stops updating while the
    // screen is below the started state.
    CoinsListScreenContent(
        navController = navController,
        draraLinNavHostController = draraLinNavHostController,
        uiStickyState = model.uiStickyState.collectAsStateWithLifecycle(),
        uiLooseStateFlow = model.uiLooseStateFlow,
        sendAction = model::sendAction
    )
}

@Composable
fun CoinsListScreenContent(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    uiStickyState: State<CoinsListModel?>,
    uiLooseStateFlow: Flow<UiEvent?>,
    sendAction: (CoinsListUiAction) -> Unit,
) {
    val context = LocalContext.current

    // The names do not match use: selectionSheetState hosts the video sheet and searchSheetState
    // hosts the support chat sheet.
    val selectionSheetState = rememberBottomSheetState()
    val searchSheetState = rememberBottomSheetState()
    val infoSheetState = rememberBottomSheetState()

    val scope = rememberCoroutineScope()

    // CommonScreen gets the dual investment controller for navigation, while the outer
    // navController is passed separately as the main one.
    CommonScreen(
        sendAction = sendAction,
        navController = draraLinNavHostController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = uiLooseStateFlow,
        backgroundColor = Bit24Theme.currentColorSystem.background,
        textColor = Bit24Theme.currentColorSystem.text,
        mainNavController = navController,
        onRefresh = { sendAction(CoinsListUiAction.Refresh) },
        topAppBar = {
            CoinsListTopHeader(
                sendAction = sendAction
            )
        },
        screenItems = {
            consListLambda(
                sendAction = sendAction,
            )
        },
        sheetsContent = { model ->
            LaunchedEffect(key1 = model.showFAQSheet) {
                // Each effect restarts only when its own flag changes, so opening one sheet never
                // re-runs the sync for the others.
                model.syncFaqSheet(infoSheetState)
            }
            LaunchedEffect(key1 = model.showVideoSheet) {
                model.syncVideoSheet(selectionSheetState)
            }
            LaunchedEffect(key1 = model.showSupportSheet) {
                model.syncSupportSheet(searchSheetState)
            }
            CoinsListSheetsContent(
                selectionSheetState = selectionSheetState,
                infoSheetState = infoSheetState,
                chatBottomSheetState = searchSheetState,
                navigate = navController,
                sendAction = sendAction,
                onChatTypeSelected = { chatType ->
                    scope.launch {
                        // Launched in the composition scope because handleSupportChat is suspend;
                        // leaving the screen cancels it.
                        handleSupportChat(sendAction, chatType, context)
                    }
                }
            )
        }
    )
}
