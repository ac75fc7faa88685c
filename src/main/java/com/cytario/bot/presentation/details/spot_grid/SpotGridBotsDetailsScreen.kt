/*
 * Renders a spot grid bot's detail screen through CommonScreen, which collects the view model's
 * uiState and sends every user gesture back as a SpotGridBotsDetailsUiAction via sendAction. The
 * bot's detail rows, its finish and edit button and its paged orders appear only once a bot is
 * loaded. The order detail sheet and the edit sheet each keep a locally remembered sheet state
 * that follows a BottomSheetValue held in the model. The model therefore decides when a sheet is
 * open, and dismissals are reported back to it as actions. A finish confirmation dialog appears
 * whenever the model holds FinishBotDialogData. approxAmountText formats a colored, signed
 * approximate amount.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.component.FinishBotDialog
import com.cytario.bot.presentation.details.component.botDetailRows
import com.cytario.bot.presentation.details.component.botFinishButton
import com.cytario.bot.presentation.details.component.botOrders
import com.cytario.bot.presentation.details.edit.EditBotBottomSheet
import com.cytario.bot.presentation.details.edit.EditBotType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.labelRes
import ir.myter.bit24.R
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.truncateDecimals

import java.math.BigDecimal

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the
 * navigation controller.
 */
@Composable
fun SpotGridBotDetailsScreen(
    navHostController: NavHostController,
    model: SpotGridBotsDetailsViewModel = hiltViewModel(),
) {
    // The bar (type and state, back), the bot and its orders as the list, the finish dialog while
    // the model holds its data, an order's detail sheet following the model's
    // spotOrderDetailsSheetState (the source form of SpotGridBotsDetailsContent's first kind; that
    // class stays out, its filter kind calls BotsFilterSheet of another version) and the edit sheet
    // following its editAdvancedSettingsSheetState; the sheets' holder of another version
    // (SpotGridBotDetailsSheets) is not drawn.
    val orderDetailSheetState = rememberBottomSheetState()
    // Both sheet states are remembered here, outside the slot lambdas, so they persist across
    // recompositions while the LaunchedEffects below move them to match the model.
    val editSheetState = rememberBottomSheetState()
    // The uiModel passed to each slot lambda may be null before data arrives, which is why the
    // subtitle falls back to a dash and the list and sheets check for null.
    CommonScreen(
        navController = navHostController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(SpotGridBotsDetailsUiAction.OnRefresh) },
        topBar = { uiModel ->
            BotDetailTopBar(
                titleRes = R.string.bots_spot_grid,
                subtitleRes = uiModel?.bot?.activeState?.labelRes ?: R.string.dash,
                onBackClick = { model.sendAction(SpotGridBotsDetailsUiAction.Back) },
            )
        },
        listContent = { uiModel, _ ->
            val bot = uiModel?.bot
            if (bot != null) {
                // Each row pairs a label string resource with a value string. Total profit is
                // built here as the plain decimal, with no exponent, followed by a space and the
                // quote coin symbol, so 12.5 and USDT give "12.5 USDT".
                botDetailRows(
                    listOf(
                        R.string.investment_amount_with_colon to uiModel.investment,
                        R.string.price_period_with_colon to uiModel.priceRange,
                        R.string.grid_count_with_colon to uiModel.symbol,
                        R.string.entry_price to uiModel.profit,
                        R.string.profit_limit to uiModel.takeProfitText,
                        R.string.loss_limit to uiModel.stopLossText,
                        R.string.bots_total_profit to bot.profitAmount.toPlainString() + " " + bot.quoteCoinSymbol,
                        R.string.bots_up_time to uiModel.note,
                        R.string.bots_created_time to bot.createdAtJalali,
                        R.string.bots_identifier to uiModel.uuid,
                    ),
                    onCopyId = { model.sendAction(SpotGridBotsDetailsUiAction.CopyBotIdentifier) },
                )
                // The first argument is true only for an ACTIVE bot. The finish action carries
                // uiModel.uuid, and the dialog appears once the model sets finishBotDialogData.
                botFinishButton(
                    bot.activeState == BotActiveState.ACTIVE,
                    onEdit = { model.sendAction(SpotGridBotsDetailsUiAction.ShowEditAdvanceSettingsSheet) },
                ) { model.sendAction(SpotGridBotsDetailsUiAction.ShowFinishBotDialog(uiModel.uuid)) }
                // The selected list type, open order count and paging state all come from uiModel,
                // and tab changes and load-more requests go back to the model. An order click
                // sends the selection first and the show-sheet request second.
                botOrders(
                    selected = uiModel.selectedOrdersListType,
                    openOrdersCount = uiModel.openOrdersCount,
                    paging = uiModel.ordersPagingState,
                    onSelect = { model.sendAction(SpotGridBotsDetailsUiAction.OnListTypeClicked(it)) },
                    onLoadMore = { model.sendAction(SpotGridBotsDetailsUiAction.LoadMore) },
                    // SpotGridOrderDetailClickHandler: the order chosen, then its sheet shown.
                    onOrderClick = { order ->
                        model.sendAction(SpotGridBotsDetailsUiAction.OnOrderDetailClicked(order))
                        model.sendAction(SpotGridBotsDetailsUiAction.ShowSpotOrderDetailsSettingsSheet)
                    },
                )
            }
        },
        bottomSheetContent = { uiModel ->
            if (uiModel != null) {
                // The effect is keyed on the model's sheet value, so it reruns only when that
                // value changes. Any value other than Expanded, including the initial one,
                // collapses the sheet.
                LaunchedEffect(uiModel.spotOrderDetailsSheetState) {
                    if (uiModel.spotOrderDetailsSheetState == BottomSheetValue.Expanded) orderDetailSheetState.expand()
                    else orderDetailSheetState.collapse()
                }
                // A swipe or outside dismissal is reported to the model rather than handled
                // locally, so the model's value and the visible sheet stay in step.
                Bit24ProBottomSheet(
                    sheetState = orderDetailSheetState,
                    onDismiss = { model.sendAction(SpotGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet) },
                ) {
                    // The sheet body is empty while no order is selected. The order's proId goes
                    // through orPlaceholder with "-", and the sheet is told the order is not
                    // manual, under the spot grid strategy name.
                    uiModel.selectedOrderToShowDetails?.let { order ->
                        SpotOrderDetailSheet(
                            orderId = order.proId.orPlaceholder("-"),
                            isManual = false,
                            strategyName = stringResource(R.string.bots_spot_grid),
                            onDismissSheet = { model.sendAction(SpotGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet) },
                        )
                    }
                }
            }
            // The edit sheet (the source form of spot_grid/EditBotSheetContent), filled from the
            // bot; an edit made closes it and reloads the details.
            val bot = uiModel?.bot
            if (bot != null) {
                // Here uiModel is non-null because bot was read from it. The edit sheet value is
                // mirrored the same way as the order sheet value above.
                LaunchedEffect(uiModel.editAdvancedSettingsSheetState) {
                    if (uiModel.editAdvancedSettingsSheetState == BottomSheetValue.Expanded) editSheetState.expand()
                    else editSheetState.collapse()
                }
                // A plain dismissal passes false, unlike a completed edit.
                Bit24ProBottomSheet(
                    sheetState = editSheetState,
                    onDismiss = { model.sendAction(SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false)) },
                ) {
                    // The edit form is composed only while the model reports Expanded, so a
                    // collapsed sheet holds no form. Prices are passed as plain strings, a null
                    // entryPrice stays null, and missing profit or loss limits become empty
                    // strings through orEmpty. onBotEdited passes true, while onDismiss passes
                    // false.
                    if (uiModel.editAdvancedSettingsSheetState == BottomSheetValue.Expanded) EditBotBottomSheet(
                        navHostController,
                        bot.quoteCoinSymbol,
                        EditBotType.SpotGrid(
                            bot.id, bot.highestPrice.toPlainString(), bot.lowestPrice.toPlainString(), uiModel.priceRange,
                            bot.entryPriceReached, bot.entryPriceFilled, bot.entryPrice?.toPlainString(), bot.limitType,
                            bot.profitLimit.orEmpty(), bot.lossLimit.orEmpty(),
                        ),
                        onBotEdited = { model.sendAction(SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(true)) },
                        onDismiss = { model.sendAction(SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false)) },
                    )
                }
            }
            uiModel?.finishBotDialogData?.let { dialog ->
                FinishBotDialog(
                    title = R.string.deactivate_bot_title,
                    text = stringResource(R.string.deactivate_bot_subtitle, dialog.name),
                    onConfirm = { model.sendAction(SpotGridBotsDetailsUiAction.FinishBot) },
                    onDismiss = { model.sendAction(SpotGridBotsDetailsUiAction.DismissFinishBotDialog) },
                )
            }
        },
    )
}

/**
 * Builds one styled span made of "≈ ", a plus sign for positive values only, the amount cut to
 * whole units and grouped, and then the symbol.
 */
@Composable
fun approxAmountText(
    amount: BigDecimal,
    symbol: String,
): AnnotatedString {
    // At most one of these flags is true, and zero leaves both false.
    val isProfitTheme = amount.isGreaterThan(BigDecimal.ZERO)
    val isLossTheme = amount.isLessThan(BigDecimal.ZERO)

    // Positive amounts use the success color, negative amounts the error color, and zero the
    // palette's main color.
    val color = when {
        isProfitTheme -> Bit24Theme.currentColorSystem.textSuccess
        isLossTheme -> Bit24Theme.currentColorSystem.textError
        else -> Bit24Theme.palette.main
    }
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = color)) {
            append("\u2248 ")
            // Only positive amounts get an explicit "+". A negative amount keeps the "-" that
            // toPlainString already produces, and zero gets no sign.
            if (isProfitTheme) append("+")
            // toPlainString avoids exponent notation before the helpers drop decimals and add
            // grouping. For example, -5 with symbol X yields "≈ -5 X" in the error color.
            val amountFormatted = amount.toPlainString().truncateDecimals(0).formatWithGrouping()
            append("$amountFormatted $symbol")
        }
    }
}
