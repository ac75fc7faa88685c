package com.cytario.bot.presentation.details.smart_rebalance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.smart_rebalance.components.smartRebalanceDetailsScreenContent
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.cytario.services.bot.domain.entity.bots.labelRes
import ir.myter.bit24.R

// List content of the screen; items are only added once a ui model is present
internal fun smartRebalanceDetailsScreenContentLambda(
    viewModel: SmartRebalanceBotsDetailsViewModel,
): LazyListScope.(SmartRebalanceBotsDetailsUiModel?, SnackbarHostState) -> Unit = { initialContent, _ ->
    smartRebalanceDetailsScreenContent(initialContent, viewModel::sendAction)
}

// Top bar showing the bot type and the label of its active state
internal fun smartRebalanceDetailsTopBarLambda(
    viewModel: SmartRebalanceBotsDetailsViewModel,
): @Composable (SmartRebalanceBotsDetailsUiModel?) -> Unit = { initialContent ->
    BotDetailTopBar(
        modifier = Modifier.background(Bit24Theme.currentColorSystem.bgBackground, RectangleShape),
        titleRes = R.string.bots_smart_rebalance,
        subtitleRes = (initialContent?.bot?.active?.labelRes) ?: R.string.dash,
        onBackClick = remember(viewModel) {
            { viewModel.sendAction(SmartRebalanceBotsDetailsUiAction.Back) }
        },
    )
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = Bit24Theme.currentColorSystem.bgNeutralB,
    )
}

// Closes the filter sheet and applies the chosen side and status
internal fun smartRebalanceOrdersFilterLambda(
    viewModel: SmartRebalanceBotsDetailsViewModel,
): (BotOrderType, OrdersBotType, BotOrderStatusType) -> Unit = { side, _, status ->
    viewModel.sendAction(SmartRebalanceBotsDetailsUiAction.DismissFilterSheet)
    viewModel.sendAction(SmartRebalanceBotsDetailsUiAction.SetOrdersFilter(side, status))
}
