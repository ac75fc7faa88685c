/*
 * Draws the smart rebalance bot details screen on CommonScreen, which takes the model's uiState,
 * its event flow and its sendAction, with the top bar and list built from the model. Each bottom
 * sheet follows one value in the model's sheetsStates. A LaunchedEffect keyed on that value runs a
 * sync function that expands or collapses a remembered BottomSheetState. Dismissing a sheet or the
 * dialog only sends an action to the model, so what is on screen follows the model's state.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.details.component.FinishBotDialog
import com.cytario.bot.presentation.details.smart_rebalance.components.AssetsDetailsSheetContent
import com.cytario.bot.presentation.details.edit.EditBotBottomSheet
import com.cytario.bot.presentation.details.edit.EditBotType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * The model comes from Hilt when none is passed; navController goes both to CommonScreen and to
 * the edit sheet.
 */
@Composable
fun SmartRebalanceBotsDetailsScreen(
    navController: NavHostController,
    model: SmartRebalanceBotsDetailsViewModel = hiltViewModel()
) {
    // The bar (type and state, back), the bot and its orders as the list, the finish dialog
    // while the model holds its data, and the edit sheet following its editSheetState (its edit and
    // dismiss as SmartRebalanceCallbacks' 2 and SmartRebalanceBotsDetailsClickHandler's), and a
    // past order's detail sheet following its spotOrderDetailSheetState (syncSpotOrderDetailSheetState,
    // as the spot grid details draw it); the other sheets of another version
    // (SmartRebalanceBotsDetailsContent) are not drawn.
    val editSheetState = rememberBottomSheetState()
    // One remembered BottomSheetState per sheet; only the sync calls below move each between
    // expanded and collapsed.
    val orderDetailSheetState = rememberBottomSheetState()
    val assetsSheetState = rememberBottomSheetState()
    // bottomSheetContent receives the current ui model, which can be null before data arrives, so
    // each sheet below checks it.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(SmartRebalanceBotsDetailsUiAction.OnRefresh) },
        topBar = smartRebalanceDetailsTopBarLambda(model),
        listContent = smartRebalanceDetailsScreenContentLambda(model),
        bottomSheetContent = { uiModel ->
            if (uiModel != null) {
                // Keyed on the sheet value, so expand or collapse runs when that value changes,
                // not on every recomposition; a new value cancels the running effect and starts a
                // new one.
                LaunchedEffect(uiModel.sheetsStates.spotOrderDetailSheetState) { syncSpotOrderDetailSheetState(uiModel, orderDetailSheetState) }
                Bit24ProBottomSheet(
                    sheetState = orderDetailSheetState,
                    onDismiss = { model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissSpotOrderDetailSheet) },
                ) {
                    // With no order selected the sheet has an empty body, though the sheet itself
                    // stays composed.
                    uiModel.selectedOrderToShowDetails?.let { order ->
                        SpotOrderDetailSheet(
                            orderId = order.proId.orPlaceholder("-"),
                            isManual = false,
                            strategyName = stringResource(R.string.bots_smart_rebalance),
                            onDismissSheet = { model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissSpotOrderDetailSheet) },
                        )
                    }
                }
            }
            val bot = uiModel?.bot
            if (bot != null) {
                // The assets' details (the first commit's sheet content), following its sheet state; its close dismisses it.
                LaunchedEffect(uiModel.sheetsStates.assetsDetailsBottomSheetState) { syncAssetsDetailsSheetState(uiModel, assetsSheetState) }
                // The assets and edit sheets are composed only while the model holds a bot, since
                // both read its fields.
                Bit24ProBottomSheet(
                    sheetState = assetsSheetState,
                    onDismiss = { model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissAssetsDetailsBottomSheet) },
                ) {
                    // A null quoteCoinFaSymbol is passed as an empty string; the trailing lambda
                    // is the sheet's close action.
                    AssetsDetailsSheetContent(bot.assets, bot.quoteCoinSymbol, bot.quoteCoinFaSymbol.orEmpty(), bot.active) {
                        model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissAssetsDetailsBottomSheet)
                    }
                }
                LaunchedEffect(uiModel.sheetsStates.editSheetState) { syncEditSheetState(uiModel, editSheetState) }
                // Closing the sheet sends DismissEditSheet(false); only a finished edit inside the
                // form sends it with true.
                Bit24ProBottomSheet(
                    sheetState = editSheetState,
                    onDismiss = { model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissEditSheet(false)) },
                ) {
                    // The form is composed only while the model value is Expanded, so each opening
                    // starts with fresh composition state, built from the bot's current id, limits
                    // and amount; toPlainString writes an amount of 1E+3 as "1000".
                    if (uiModel.sheetsStates.editSheetState == BottomSheetValue.Expanded) EditBotBottomSheet(
                        navController,
                        bot.quoteCoinSymbol,
                        EditBotType.SmartRebalance(bot.id, bot.limitType, bot.lossLimit, bot.profitLimit, bot.amount.toPlainString()),
                        onBotEdited = { model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissEditSheet(true)) },
                        onDismiss = { model.sendAction(SmartRebalanceBotsDetailsUiAction.DismissEditSheet(false)) },
                    )
                }
            }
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
