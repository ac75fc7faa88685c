/*
 * Lays out the bots main scaffold and keeps three bottom sheets and the navigation state in step
 * with the UI model. Each sheet's visibility flag drives an effect that expands or collapses the
 * matching `BottomSheetState`. The nav controller's current back-stack entry is collected as
 * state, and every change re-runs `syncBackStackState`. The bottom bar and the page body are built
 * by invoking helper lambda objects straight after construction.
 */
package com.cytario.bot.presentation.main

import androidx.compose.foundation.background
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.ComposableScreenLambda
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.BottomSheetState

class BotsMainScaffoldContent(
    private val sheetState: BottomSheetState,
    private val secondSheetState: BottomSheetState,
    private val thirdSheetState: BottomSheetState,
    private val navController: NavHostController,
    private val viewModel: BotsMainViewModel,
    private val expandedState: MutableState<Boolean>,
    private val rootNavController: NavHostController,
    private val onBack: () -> Unit,
    private val botType: BotType,
) {

    // The snackbar host state is handed in by the caller but not used here.
    @Composable
    operator fun invoke(
        model: BotsMainUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // While the model is null, nothing is drawn and none of the effects are started.
        model ?: return
        // The effect restarts only when the flag changes. Both `null` and `false` collapse the
        // sheet.
        LaunchedEffect(model.isFirstSheetVisible) {
            if (model.isFirstSheetVisible == true) sheetState.expand() else sheetState.collapse()
        }
        LaunchedEffect(model.isSecondSheetVisible) {
            if (model.isSecondSheetVisible == true) secondSheetState.expand() else secondSheetState.collapse()
        }
        LaunchedEffect(model.isThirdSheetVisible) {
            if (model.isThirdSheetVisible == true) thirdSheetState.expand() else thirdSheetState.collapse()
        }
        // The state starts as `null` until the flow emits the first back-stack entry.
        val backStackEntryState = navController.currentBackStackEntryFlow.collectAsState(null)
        val backStackEntry = backStackEntryState.value
        // Keyed on the entry, so each navigation change launches a new sync and cancels a sync
        // still running for the previous entry.
        LaunchedEffect(backStackEntry) {
            syncBackStackState(
                model,
                viewModel,
                backStackEntry,
                expandedState,
            )
        }

        // The bottom bar gets the same back-stack state object, so it sees new entries as they are
        // collected.
        Scaffold(
            modifier = Modifier.background(color = Bit24Theme.currentColorSystem.background, RectangleShape),
            bottomBar = {
                ComposableScreenLambda(
                    expandedState,
                    model,
                    model,
                    viewModel,
                    backStackEntryState,
                    5,
                )()
            },
            content = { paddingValues ->
                MainScreenContentLambda(
                    model,
                    navController,
                    rootNavController,
                    onBack,
                    botType,
                    viewModel,
                    0,
                )(paddingValues)
            },
        )
    }

}
