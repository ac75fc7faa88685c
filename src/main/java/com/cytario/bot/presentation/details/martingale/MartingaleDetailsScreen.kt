/*
 * Shows one martingale bot. The model's state is collected with lifecycle awareness and handed to
 * CommonScreen, whose top bar, list and bottom sheet slots each read the current ui model. Every
 * tap becomes a MartingaleDetailsUiAction sent through sendAction, and what is drawn changes only
 * once the model emits a new ui model. Sheets work in a loop: an action makes the model change a
 * value in sheetsStates, a LaunchedEffect keyed on that value expands or collapses a remembered
 * BottomSheetState, and a dismiss sends an action back so the model and the sheet agree.
 */
package com.cytario.bot.presentation.details.martingale

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.bot.presentation.component.BotSuccessfullyEditedDialog
import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.component.FinishBotDialog
import com.cytario.bot.presentation.details.component.botDetailRows
import com.cytario.bot.presentation.details.component.botFinishButton
import com.cytario.bot.presentation.details.component.botLimitText
import com.cytario.bot.presentation.details.component.botOrders
import com.cytario.bot.presentation.details.edit.EditBotBottomSheet
import com.cytario.bot.presentation.details.edit.EditBotType
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.labelRes
import ir.myter.bit24.R

/**
 * A martingale bot's details, opened from my bots (the bot's id in the route).
 */
@Composable
fun MartingaleDetailsScreen(
    model: MartingaleDetailsViewModel = hiltViewModel(), navController: NavHostController,
) {
    // The bar (type and state, back), the bot and its orders as the list, and the end dialog while
    // the model asks for it, and an order's detail sheet following the model's
    // spotOrderDetailSheetState (as the spot grid details draw it), and the edit sheet following
    // its editSheetState (MartingaleDetailsSheetsLambda's first sheet; its content and dismiss as
    // MartingaleDetailsCallback's 0 and 11), and the edited dialog while the model shows it (the
    // lambda's BotSuccessfullyEditedDialog); the filter and date sheets of another version
    // (MartingaleDetailsSheets) are not drawn.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // This holds the order sheet's on-screen state, which is separate from the model's target
    // value; martingaleSpotOrderSheetEffect moves this one to match that value.
    val orderDetailSheetState = rememberBottomSheetState()
    val editSheetState = rememberBottomSheetState()
    // These are read here because composition locals cannot be read inside the non-composable
    // click lambdas, and the copy handler below needs both.
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current

    CommonScreen(
        uiState = uiState,
        navController = navController,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(MartingaleDetailsUiAction.OnRefresh) },
        topBar = { uiModel ->
            BotDetailTopBar(
                titleRes = R.string.bots_martingale,
                subtitleRes = uiModel?.bot?.active?.labelRes ?: R.string.dash,
                onBackClick = { navController.navigateUp() },
            )
        },
        listContent = { uiModel, _ ->
            val bot = uiModel?.bot
            if (bot != null) {
                // Rows appear in this list's order, each a label resource paired with its text.
                // amount goes through toPlainString, so an amount of 1E+3 with quote coin USDT
                // shows "1000 USDT". Percent rows add "%" after orEmpty, so a null lossPercent
                // shows just "%". Iterations read as done over total, such as "3 / 10".
                botDetailRows(
                    listOf(
                        R.string.investment_amount_with_colon to bot.amount.toPlainString() + " " + bot.quoteCoinSymbol,
                        R.string.bots_martingale_buy_steps_count to bot.levelsCount.orEmpty(),
                        R.string.bots_martingale_each_step_ratio to bot.purchaseFactor.orEmpty(),
                        R.string.bots_martingale_price_reduction_amount to bot.lossPercent.orEmpty() + "%",
                        R.string.bots_martingale_profit_threshold_percent to bot.profitPercent.orEmpty() + "%",
                        R.string.bots_martingale_iteration_done to bot.iterationsDone + " / " + bot.iterationCount,
                        R.string.loss_limit to botLimitText(bot.lossLimit, bot.limitType, bot.quoteCoinSymbol),
                        R.string.bots_total_profit to bot.profit,
                        R.string.bots_up_time to bot.activeTime,
                        R.string.bots_created_time to bot.createdAtJalali,
                        R.string.bots_identifier to bot.id,
                    ),
                    // CopyMartingaleInfoAction: the id copied, then the copied message.
                    onCopyId = {
                        clipboard.setText(AnnotatedString(bot.id))
                        model.sendAction(MartingaleDetailsUiAction.OnCopyClicked(context.getString(R.string.copied)))
                    },
                )
                // The flag is whether the bot is ACTIVE. The trailing lambda only sends
                // OnEndMartingaleClicked, and the confirm dialog further down appears once the
                // model sets showEndBotDialog.
                botFinishButton(
                    bot.active == BotActiveState.ACTIVE,
                    onEdit = { model.sendAction(MartingaleDetailsUiAction.ShowEditSheet) },
                ) { model.sendAction(MartingaleDetailsUiAction.OnEndMartingaleClicked) }
                // Each order tap sends two actions in this order: first the order is stored, then
                // the sheet is asked to open. This way the sheet content below finds
                // selectedOrderToShowDetails already set.
                botOrders(
                    selected = uiModel.selectedListType,
                    openOrdersCount = uiModel.openOrdersCount,
                    paging = uiModel.currentOrdersPagingState,
                    onSelect = { model.sendAction(MartingaleDetailsUiAction.OnListTypeClicked(it)) },
                    onLoadMore = { model.sendAction(MartingaleDetailsUiAction.CallOrdersApi) },
                    onOrderClick = { order ->
                        model.sendAction(MartingaleDetailsUiAction.OnOrderDetailClicked(order))
                        model.sendAction(MartingaleDetailsUiAction.ShowSpotOrderDetailSheet)
                    },
                )
            }
        },
        bottomSheetContent = { uiModel ->
            if (uiModel != null) {
                // Keyed on the sheet value alone, this effect reruns only when that value changes,
                // and then brings orderDetailSheetState in line with it.
                LaunchedEffect(uiModel.sheetsStates.spotOrderDetailSheetState) { martingaleSpotOrderSheetEffect(uiModel, orderDetailSheetState) }
                // A dismiss sends an action so the model can move its value off Expanded. If the
                // key stayed Expanded, a later open would not change it and the effect would not
                // rerun.
                Bit24ProBottomSheet(
                    sheetState = orderDetailSheetState,
                    onDismiss = { model.sendAction(MartingaleDetailsUiAction.DismissSpotOrderDetailSheet) },
                ) {
                    // The sheet is empty when no order is selected; the order's proId goes in with
                    // "-" as the placeholder.
                    uiModel.selectedOrderToShowDetails?.let { order ->
                        SpotOrderDetailSheet(
                            orderId = order.proId.orPlaceholder("-"),
                            isManual = false,
                            strategyName = stringResource(R.string.bots_martingale),
                            onDismissSheet = { model.sendAction(MartingaleDetailsUiAction.DismissSpotOrderDetailSheet) },
                        )
                    }
                }
            }
            val bot = uiModel?.bot
            if (bot != null) {
                // This effect is set up only while a bot is loaded, and it is keyed on
                // editSheetState in the same way as the order sheet.
                LaunchedEffect(uiModel.sheetsStates.editSheetState) { martingaleEditSheetEffect(uiModel, editSheetState) }
                Bit24ProBottomSheet(
                    sheetState = editSheetState,
                    onDismiss = { model.sendAction(MartingaleDetailsUiAction.DismissEditSheet(false)) },
                ) {
                    // The form is composed only while the model says Expanded, so it leaves
                    // composition on dismiss. A missing entry price or loss limit is passed as an
                    // empty string. After an edit, the sheet is closed with true before
                    // OnBotEdited carries the result; a plain dismiss sends false.
                    if (uiModel.sheetsStates.editSheetState == BottomSheetValue.Expanded) EditBotBottomSheet(
                        navController,
                        bot.quoteCoinSymbol,
                        EditBotType.Martingale(
                            bot.id, bot.entryPriceReached, bot.entryPriceFilled, bot.entryPrice.orEmpty(),
                            bot.limitType, bot.lossLimit.orEmpty(),
                        ),
                        onBotEdited = {
                            model.sendAction(MartingaleDetailsUiAction.DismissEditSheet(true))
                            model.sendAction(MartingaleDetailsUiAction.OnBotEdited(it))
                        },
                        onDismiss = { model.sendAction(MartingaleDetailsUiAction.DismissEditSheet(false)) },
                    )
                }
            }
            if (uiModel?.showEndBotDialog == true) {
                // The subtitle is formatted with the bot id, or with an empty string if no bot is
                // loaded.
                FinishBotDialog(
                    title = R.string.deactivate_bot_title,
                    text = stringResource(R.string.deactivate_bot_subtitle, uiModel.bot?.id.orEmpty()),
                    onConfirm = { model.sendAction(MartingaleDetailsUiAction.OnDialogEndMartingaleClicked) },
                    onDismiss = { model.sendAction(MartingaleDetailsUiAction.OnDismissEndMartingaleDialog) },
                )
            }
            if (uiModel?.showSuccessEditDialog == true) {
                // The lambda is the dialog's close action; it sends the dismissal so the model can
                // stop showing the dialog.
                BotSuccessfullyEditedDialog {
                    model.sendAction(MartingaleDetailsUiAction.OnDismissSuccessfulBotEditedDialog)
                }
            }
        },
    )
}
