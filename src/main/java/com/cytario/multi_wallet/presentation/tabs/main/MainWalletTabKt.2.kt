package com.cytario.multi_wallet.presentation.tabs.main

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest

@Composable
fun MainWalletTab(
    navController: NavHostController,
    model: MainWalletTabViewModel = hiltViewModel()
) {
    val scope = rememberCoroutineScope()

    // One state per sheet, remembered so that open or closed survives recomposition.
    val navigatorSetting = rememberBottomSheetState()
    val navigatorMiddle = rememberBottomSheetState()
    val navigatorEnd = rememberBottomSheetState()

    val authWarning = model.authWarningFlow.collectAsStateWithLifecycle()

    // System back is routed to filterChange, the same handler passed to CommonScreen as
    // backAction.
    BackHandler { model.filterChange() }

    // Keyed on Unit, so the collection starts once per composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        model.bottomSheetStateFlow.collectLatest {
            if (it == BottomSheetValue.Expanded) {
                // Each Expanded value from the view model's bottomSheetStateFlow triggers the
                // middle sheet's f(); collectLatest cancels an unfinished call when a newer value
                // arrives.
                navigatorMiddle.f()
            }
        }
    }

    CommonScreen(
        navController = navController,
        uiStateFlow = model.uiStateFlow.collectAsStateWithLifecycle(),
        event = model.eventFlow,
        sendAction = model::sendAction,
        backAction = model::filterChange,
        content = { Routes(scope, navigatorEnd, navigatorSetting, model) },
        isPullToReload = true,
        bottomSheetContent = { SheetContent(navigatorMiddle, navigatorEnd, navigatorSetting, model, scope, authWarning) },
    )
}
