package com.cytario.bot.presentation.details.smart_rebalance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.details.component.FinishBotDialog
import com.cytario.core.ui.CommonScreen
import ir.myter.bit24.R

@Composable
fun SmartRebalanceBotsDetailsScreen(
    navController: NavHostController,
    model: SmartRebalanceBotsDetailsViewModel = hiltViewModel()
) {
    // The bar (type and state, back), the bot and its orders as the list, and the finish dialog
    // while the model holds its data; the sheets of another version (SmartRebalanceBotsDetailsContent)
    // are not drawn.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(SmartRebalanceBotsDetailsUiAction.OnRefresh) },
        topBar = smartRebalanceDetailsTopBarLambda(model),
        listContent = smartRebalanceDetailsScreenContentLambda(model),
        bottomSheetContent = { uiModel ->
            uiModel?.finishBotDialogData?.let { dialog ->
                FinishBotDialog(
                    title = R.string.deactivate_bot_title,
                    text = stringResource(R.string.deactivate_smart_rebalance_bot_description, dialog.name),
                    onConfirm = { model.sendAction(SmartRebalanceBotsDetailsUiAction.FinishBot) },
                    onDismiss = { model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissFinishBotDialog) },
                )
            }
        },
    )
}
