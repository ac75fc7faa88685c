package com.cytario.wallet_history.presentation.botWallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.create.martingle.MartingaleScreenLambda
import com.cytario.bot.presentation.details.component.SheetContentLambda
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.flow.collectLatest

/**
 * Hosts the bot wallet history screen, with four bottom sheet states shared between the sheet
 * content and the floating button.
 */
@Composable
fun BotWalletHistoryScreen(
    navController: NavHostController,
    model: BotWalletHistoryViewModel = hiltViewModel(),
) {
    // Tied to this composition, so sheet show and hide calls started from it are cancelled when
    // the screen leaves.
    val scope = rememberCoroutineScope()
    // These states are remembered, so each sheet keeps its open or closed state across
    // recompositions.
    val firstSheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    val thirdSheetState = rememberBottomSheetState()
    val fourthSheetState = rememberBottomSheetState()
    // Opens the fourth sheet each time the view model emits on this flow
    LaunchedEffect(
        key1 = Unit,
        block = {
            model.eventFlow.collectLatest { fourthSheetState.show() }
        },
    )
    // Collection pauses while the lifecycle is below started and resumes with the latest state.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // SheetContentLambda takes its states by position, with the third state before the second, so
    // reordering them changes which sheet each slot drives.
    CommonScreen(
        navHost = navController,
        uiState = uiState,
        events = model.events,
        onAction = model::sendAction,
        content = BotWalletHistoryContentLambda(model),
        bottomSheetContent = SheetContentLambda(
            firstSheetState,
            thirdSheetState,
            secondSheetState,
            fourthSheetState,
            scope,
            model,
        ),
        floatingButton = MartingaleScreenLambda(
            scope = scope,
            firstSheetState = firstSheetState,
            secondSheetState = secondSheetState,
            thirdSheetState = thirdSheetState,
            model = model,
        ),
        backgroundColor = Bit24Theme.currentColorSystem.background,
        backPressBackground = Bit24Theme.currentColorSystem.background,
    )
}
