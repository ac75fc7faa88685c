package com.cytario.bot.presentation.ranking_details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme

/**
 * Draws inside the bottom sheet's column. The top bar is left empty and the sheet's own background
 * color is used.
 */
@Composable
fun ColumnScope.RankingDetailsSheetBottomSheetContent(
    viewModel: RankingDetailsSheetViewModel,
    content: @Composable () -> Unit,
) {
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val effects = viewModel.effects
    // This controller is created here for the sheet, not taken from the host screen.
    val navController = rememberNavController()

    CommonScreen(
        state = state,
        effects = effects,
        navController = navController,
        onTriggerAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.colors.bottomSheetBackground,
        topBar = {},
    ) {
        // Actions from the common screen go back into the same view model through sendAction.
        RankingDetailsSheetContentSlot(viewModel = viewModel, content = content)
    }
}
