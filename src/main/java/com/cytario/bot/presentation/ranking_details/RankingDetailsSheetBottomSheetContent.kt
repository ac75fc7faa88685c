/*
 * Shows one ranked bot's details in a bottom sheet. RankingDetailsSheet sends the load action when
 * it opens. The content then collects the view model's state and renders the pair, profit, running
 * time and copy count from the slot that matches the bot type. After these it shows a slot passed
 * in by the caller, such as the copy button.
 */
package com.cytario.bot.presentation.ranking_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.ranking.components.RatingBotItemDescText
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

@Composable
fun ColumnScope.RankingDetailsSheetBottomSheetContent(
    viewModel: RankingDetailsSheetViewModel,
    content: @Composable () -> Unit,
) {
    // Collection follows the lifecycle, so state updates stop reaching the UI while it is below
    // the started state.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.background,
    ) { model ->
        // The chosen bot's details: its pair, profit, yearly profit, running time and copies.
        val details = when (model.botType) {
            BotType.SPOT_GRID -> model.spotGridProfitableDetails
            BotType.INFINITY_GRID -> model.infinityGridProfitableDetails
            BotType.MARTINGALE -> model.martingaleProfitableDetails
            BotType.SMART_REBALANCE -> model.smartRebalanceProfitableDetails
            // An unset bot type renders nothing inside the screen, as does a slot the view model
            // has just cleared for a new bot.
            null -> null
        } ?: return@CommonScreen
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Bit24ProText(text = "${details.baseCoinSymbol}/${details.quoteCoinSymbol}", style = currentTypography.title)
            // A null roi still shows the percent sign on its own, as "%".
            RatingBotItemDescText(R.string.total_profit, "${details.roi.orEmpty()}%", currentTypography.body)
            RatingBotItemDescText(R.string.active_time, details.activeTimeStr.orEmpty(), currentTypography.body)
            // A missing copy count shows as 0.
            RatingBotItemDescText(R.string.copies_count, (details.copyCount ?: 0).toString(), currentTypography.body)
            content()
        }
    }
}

/**
 * The details sheet of one profitable bot of the ranking, with its copy button ([onCopy]).
 */
@Composable
fun RankingDetailsSheet(
    botId: String,
    botType: BotType,
    onDismiss: () -> Unit,
    onCopy: () -> Unit,
    viewModel: RankingDetailsSheetViewModel = hiltViewModel(),
) {
    val sheetState = rememberBottomSheetState()
    // Keyed on both ids, so opening the sheet for another bot reloads it. With isChangeDuration
    // false the old bot's slots are cleared first, so its details are not shown while the new ones
    // load.
    LaunchedEffect(botId, botType) {
        viewModel.sendAction(RankingDetailsSheetUiAction.GetProfitableBotDetails(botType, botId, isChangeDuration = false))
        sheetState.expand()
    }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = onDismiss) {
        Column {
            // The copy button comes last in the details column, below the copy count.
            RankingDetailsSheetBottomSheetContent(viewModel) {
                Bit24ProNewButton(text = R.string.copy, onClick = onCopy)
            }
        }
    }
}
