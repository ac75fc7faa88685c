package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState

@Composable
internal fun MyFriendsTab(viewModel: MyFriendsViewModel) {
    // Remembered outside the sheet content so the same state survives recomposition of that
    // lambda.
    val sheetState = rememberBottomSheetState()
    // The cast throws if the provided nav state is not a NavHostController.
    val navHostController = LocalNavResumedState.current as NavHostController
    CommonScreen(
        modifier = Modifier.fillMaxSize(),
        navHostController = navHostController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        uiEvent = viewModel.uiEvent,
        onAction = viewModel::sendAction,
        openUrlInCustomTab = true,
        hasBottomSheet = true,
        emptyContent = { MyFriendsEmptyContent() },
        content = {
            MyFriendsTabContent(viewModel)
        },
        bottomSheetContent = {
            val uiModel = viewModel.uiState.collectAsStateWithLifecycle().value
            // Keeps the sheet in line with the value held by the ui model
            LaunchedEffect(uiModel.inviteFriendsSheetValue) {
                // Restarts each time inviteFriendsSheetValue changes, so the sheet follows the ui
                // model rather than its own gestures.
                syncInviteFriendsSheet(uiModel, sheetState)
            }
            MyFriendsSheetContent(sheetState, viewModel)
        },
    )
}
