/*
 * Shows the friends tab through CommonScreen, which gets the view model's lifecycle-aware ui
 * state, its event flow and sendAction as the action handler. The screen content and the bottom
 * sheet draw from the same model and share one snackbar host, so either can show messages there.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.navigation.LocalNavController
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState

@Composable
internal fun MyFriendsTab(viewModel: MyFriendsViewModel) {
    // Created once per composition and passed to sheetContent on every sheet recomposition, so the
    // sheet keeps its position.
    val sheetState = rememberBottomSheetState()
    // Remembered so recompositions reuse one host instead of dropping queued snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    CommonScreen(
        modifier = Modifier.fillMaxSize(),
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        snackbarHostState = snackbarHostState,
        content = { model ->
            viewModel.myFriendsTabContent(model, snackbarHostState)
        },
        bottomSheetContent = { model ->
            viewModel.sheetContent(sheetState)(model, snackbarHostState)
        },
    )
}
