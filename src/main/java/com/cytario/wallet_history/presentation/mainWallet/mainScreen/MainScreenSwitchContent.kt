/*
 * Holds two composable wrappers. One hosts MainScreenLambda inside a Bit24ProBottomSheet driven by
 * a BottomSheetState and coroutine scope. The other renders ConvertAllAssetWarningScreenLambda for
 * each pager page in a left-to-right layout. Both keep their dependencies in constructor fields,
 * so a caller builds each object once and then invokes it like a function, passing only the
 * per-call arguments.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.ConvertAllAssetWarningScreenLambda
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

private class MainScreenSwitchContent(
    private val sheetState: BottomSheetState,
    private val scope: CoroutineScope,
) {
    /**
     * Hosts the main screen content inside a bottom sheet driven by [sheetState].
     */
    @Composable
    operator fun invoke(
        state: MainScreenUiModel,
        snackbarHostState: SnackbarHostState,
    ) {
        // The same sheetState that drives this sheet is also passed to the content, together with
        // scope.
        Bit24ProBottomSheet(state = sheetState) {
            MainScreenLambda(
                state = state,
                scope = scope,
                sheetState = sheetState,
            )
        }
    }
}

private class MainScreenPagerPage(
    private val navController: NavHostController,
    private val viewModel: MainScreenViewModel,
) {
    /**
     * Renders a single pager page in a left-to-right layout.
     */
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // Providing left-to-right here overrides any layout direction set by an enclosing
        // composable, for this page only.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // The page index is passed on unchanged, so the callee decides what each page shows.
            ConvertAllAssetWarningScreenLambda(
                page = page,
                navController = navController,
                viewModel = viewModel,
            )
        }
    }
}
