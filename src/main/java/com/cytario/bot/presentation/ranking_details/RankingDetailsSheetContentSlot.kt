/*
 * Renders the details sheet content only for a non-null model, wiring the view model's sendAction
 * as the UI action handler and the outer callback for bot selection.
 */
package com.cytario.bot.presentation.ranking_details

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.services.bot.domain.entity.bots.BotType

internal class RankingDetailsSheetContentSlot(
    private val viewModel: RankingDetailsSheetViewModel,
    private val onAction: (String, BotType) -> Unit
) {
    @Composable
    operator fun invoke(
        model: RankingDetailsSheetUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        if (model == null) return
        // remember keeps one function reference across recompositions for as long as the view
        // model instance stays the same.
        val onActionFn = remember(viewModel) { viewModel::sendAction }
        ProfitableDetailsSheetContent(model, onActionFn, onAction)
    }
}
