/*
 * Shows one infinity grid bot's details inside CommonScreen, which collects the view model's
 * uiState and events and sends every user action back through sendAction as an
 * InfinityGridBotsDetailsUiAction. The model keeps each sheet's visibility as a BottomSheetValue
 * field. The screen copies those fields into local BottomSheetState objects using LaunchedEffect
 * blocks keyed on the fields. Each dismiss callback sends an action back so the model can change
 * its field, which runs the effect again. Each suspend helper at the end maps one such field to
 * expand or collapse.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.details.edit.EditBotBottomSheet
import com.cytario.bot.presentation.details.edit.EditBotType
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.details.component.BotDetailTopBar
import com.cytario.bot.presentation.details.component.FinishBotDialog
import com.cytario.bot.presentation.details.component.botDetailRows
import com.cytario.bot.presentation.details.component.botFinishButton
import com.cytario.bot.presentation.details.component.botOrders
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.labelRes
import com.cytario.orders.core.spotOrderDetailSheet.SpotOrderDetailSheet
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * An infinity grid bot's details, opened from my bots (the bot's id in the route).
 */
@Composable
fun InfinityGridBotDetailsScreen(
    navHostController: NavHostController,
    model: InfinityGridBotsDetailsViewModel = hiltViewModel()
) {
    // The bar (type and state, back), the bot and its orders as the list, and the finish dialog
    // while the model holds its data, and the edit sheet following its
    // editAdvancedSettingsSheetState (the source form of EditBotSheetContent), and a past order's
    // detail sheet following spotOrderDetailsSheetState (InfinityGridBotsDetailsSheets' kind 0, as
    // the spot grid details draw it, named for this bot's type); the filter and date sheets of
    // another version (InfinityGridBotsDetailsSheetsLambda) are not drawn.
    val editSheetState = rememberBottomSheetState()
    // Both sheet states are remembered across recompositions and only follow the model's fields;
    // the model, not these objects, decides whether a sheet should be open.
    val orderDetailSheetState = rememberBottomSheetState()
    // Every slot lambda receives a nullable ui model: before data arrives it is null, so the top
    // bar's subtitle falls back to R.string.dash and the list and sheets draw nothing
    // bot-specific.
    CommonScreen(
        navController = navHostController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(InfinityGridBotsDetailsUiAction.OnRefresh) },
        topBar = { uiModel ->
            BotDetailTopBar(
                titleRes = R.string.bots_infinity_grid,
                subtitleRes = uiModel?.bot?.active?.labelRes ?: R.string.dash,
                onBackClick = { model.sendAction(InfinityGridBotsDetailsUiAction.Back) },
            )
        },
        listContent = { uiModel, _ ->
            val bot = uiModel?.bot
            if (bot != null) {
                // The model's texts by what they hold: the lowest price, the entry price, the loss
                // limit and the investment.
                botDetailRows(
                    listOf(
                        R.string.investment_amount_with_colon to uiModel.feeText,
                        R.string.lowest_price_with_colon to uiModel.totalProfitText,
                        R.string.bots_infinity_grid_each_grid_profit_percentage_with_colon to uiModel.profitPercentText,
                        R.string.entry_price to uiModel.realizedProfitText,
                        R.string.loss_limit to uiModel.priceText,
                        R.string.bots_total_profit to bot.profitAmount.toPlainString() + " " + bot.quoteCoinSymbol,
                        R.string.bots_up_time to uiModel.botName,
                        R.string.bots_identifier to uiModel.botCode,
                    ),
                    onCopyId = { model.sendAction(InfinityGridBotsDetailsUiAction.CopyBotIdentifier(uiModel.botCode)) },
                )
                // The first argument is true only when the bot's state is BotActiveState.ACTIVE;
                // the trailing lambda asks the model to show the finish dialog for this botCode.
                botFinishButton(
                    bot.active == BotActiveState.ACTIVE,
                    onEdit = { model.sendAction(InfinityGridBotsDetailsUiAction.ShowEditAdvanceSettingsSheet) },
                ) { model.sendAction(InfinityGridBotsDetailsUiAction.ShowFinishBotDialog(uiModel.botCode)) }
                // A tapped order sends two actions in this order: it stores the order first and
                // then asks for the sheet, because the sheet body below only draws when
                // selectedOrderToShowDetails is set.
                botOrders(
                    selected = uiModel.selectedOrdersListType,
                    openOrdersCount = uiModel.openOrdersCount,
                    paging = uiModel.ordersPagingState,
                    onSelect = { model.sendAction(InfinityGridBotsDetailsUiAction.OnListTypeClicked(it)) },
                    onLoadMore = { model.sendAction(InfinityGridBotsDetailsUiAction.LoadMore) },
                    onOrderClick = { order ->
                        model.sendAction(InfinityGridBotsDetailsUiAction.OnOrderDetailClicked(order))
                        model.sendAction(InfinityGridBotsDetailsUiAction.ShowSpotOrderDetailsSettingsSheet)
                    },
                )
            }
        },
        bottomSheetContent = { uiModel ->
            if (uiModel != null) {
                // Because this effect is keyed on the field, it runs on first composition and
                // again on every change of that value. Here any value other than Expanded
                // collapses the sheet, so, for example, Expanded then Collapsed gives expand()
                // then collapse().
                LaunchedEffect(uiModel.spotOrderDetailsSheetState) {
                    if (uiModel.spotOrderDetailsSheetState == BottomSheetValue.Expanded) orderDetailSheetState.expand()
                    else orderDetailSheetState.collapse()
                }
                // onDismiss reports the user's swipe or close back to the model. As long as the
                // field keeps one value, the effect keyed on it does not run again, so a later
                // request to expand would not reach the sheet.
                Bit24ProBottomSheet(
                    sheetState = orderDetailSheetState,
                    onDismiss = { model.sendAction(InfinityGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet) },
                ) {
                    // The sheet body stays empty until an order is selected; a missing proId is
                    // passed through orPlaceholder with "-", and isManual is false for orders
                    // placed by this bot.
                    uiModel.selectedOrderToShowDetails?.let { order ->
                        SpotOrderDetailSheet(
                            orderId = order.proId.orPlaceholder("-"),
                            isManual = false,
                            strategyName = stringResource(R.string.bots_infinity_grid),
                            onDismissSheet = { model.sendAction(InfinityGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet) },
                        )
                    }
                }
            }
            val bot = uiModel?.bot
            if (bot != null) {
                // The edit sheet only exists once the bot is loaded, and its effect reruns
                // whenever editAdvancedSettingsSheetState changes.
                LaunchedEffect(uiModel.editAdvancedSettingsSheetState) { syncEditAdvancedSettingsSheet(uiModel, editSheetState) }
                // EditBotBottomSheet is composed only while the model's field is Expanded, so it
                // leaves composition when the sheet collapses and its remembered state does not
                // carry over to the next opening. The dismiss flag is true only from onBotEdited.
                Bit24ProBottomSheet(
                    sheetState = editSheetState,
                    onDismiss = { model.sendAction(InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false)) },
                ) {
                    // A missing loss limit is passed as "-", a missing entry price as null.
                    if (uiModel.editAdvancedSettingsSheetState == BottomSheetValue.Expanded) EditBotBottomSheet(
                        navHostController,
                        bot.quoteCoinSymbol,
                        EditBotType.InfinityGrid(
                            bot.id, bot.minPriceString, bot.entryPriceReached, bot.entryPriceFilled,
                            bot.entryPrice?.toPlainString(), bot.limitType, bot.lossLimit ?: "-",
                        ),
                        onBotEdited = { model.sendAction(InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(true)) },
                        onDismiss = { model.sendAction(InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet(false)) },
                    )
                }
            }
            uiModel?.finishBotDialogData?.let { dialog ->
                FinishBotDialog(
                    title = R.string.deactivate_bot_title,
                    text = stringResource(R.string.deactivate_bot_subtitle, dialog.name),
                    onConfirm = { model.sendAction(InfinityGridBotsDetailsUiAction.FinishBot) },
                    onDismiss = { model.sendAction(InfinityGridBotsDetailsUiAction.DismissFinishBotDialog) },
                )
            }
        },
    )
}

/**
 * Suspends because BottomSheetState's expand and collapse are suspend calls, so it has to run from
 * a coroutine such as the LaunchedEffect above.
 */
internal suspend fun syncEditAdvancedSettingsSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    // Any BottomSheetValue other than Expanded or Collapsed falls to the empty branch and leaves
    // the sheet where it is.
    when(model.editAdvancedSettingsSheetState){
        BottomSheetValue.Expanded ->{
            sheetState.expand()
        }
        BottomSheetValue.Collapsed ->{
            sheetState.collapse()
        }
        else -> {}
    }
}

/**
 * Applies the same mapping to dateSelectorSheetState: Expanded opens the given sheet, Collapsed
 * closes it, and any other value changes nothing.
 */
internal suspend fun syncDateSelectorSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    when(model.dateSelectorSheetState){
        BottomSheetValue.Expanded ->{
            sheetState.expand()
        }
        BottomSheetValue.Collapsed ->{
            sheetState.collapse()
        }
        else -> {}
    }
}


/**
 * Maps spotOrderDetailsSheetState the same way; unlike the inline effect at the order-detail
 * sheet, a value that is neither Expanded nor Collapsed here leaves the sheet untouched instead of
 * collapsing it.
 */
internal suspend fun syncSpotOrderDetailsSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    when(model.spotOrderDetailsSheetState){
        BottomSheetValue.Expanded ->{
            sheetState.expand()
        }
        BottomSheetValue.Collapsed ->{
            sheetState.collapse()
        }
        else -> {}
    }
}

/**
 * Maps orderFilterSheetState onto the given sheet with the same three cases; the caller supplies
 * the sheet state, and the helper only reads the model.
 */
internal suspend fun syncOrderFilterSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    when(model.orderFilterSheetState){
        BottomSheetValue.Expanded ->{
            sheetState.expand()
        }
        BottomSheetValue.Collapsed ->{
            sheetState.collapse()
        }
        else -> {}
    }
}
