/*
 * Wraps the bots wallet tab content in a Bit24ProBottomSheet and gives that content the sheet
 * state and coroutine scope the caller passed, so the sheet and its content share one state.
 */
package com.cytario.multi_wallet.presentation.tabs.bots

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BotsWalletSheetContent(
    sheetState: BottomSheetState,
    scope: CoroutineScope,
    uiModel: BotsWalletUiModel,
    snackbarHostState: SnackbarHostState,
) {
    Bit24ProBottomSheet(
        sheetState = sheetState,
        content = { BotsWalletTabContentLambda(sheetState, scope = scope) }
    )
}
