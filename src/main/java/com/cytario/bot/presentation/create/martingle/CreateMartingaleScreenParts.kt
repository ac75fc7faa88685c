package com.cytario.bot.presentation.create.martingle

import com.cytario.bot.presentation.create.CreateBotBar
import com.cytario.bot.presentation.create.BotCreatedDialog
import com.cytario.bot.presentation.create.BotPairChooser
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import app.bot.martingale.MartingaleFormItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import ir.myter.bit24.R

/** The create screen's bar: back, and the bot type's name. */
@Composable
fun CreateMartingaleTopBar(navHostController: NavHostController, onBackPress: () -> Unit) {
    CreateBotBar(stringResource(R.string.bots_martingale)) { navHostController.popBackStack() }
}

/**
 * The form: the pair (opens the pair picker) and, for a ranked bot copied, that bot's settings and
 * edit (which makes a form of it); then the first commit's rows (MartingaleFormItem): the buy
 * steps, the price drop before each buy, each step's buy ratio, the profit threshold, the repeat
 * count (or infinity), the investment amount with its slider, balance and minimum, the advanced
 * settings (the entry price, the loss limit and its type) and create. As the first commit's list
 * does, a copied bot's form shows only the amount and create.
 */
@Composable
fun CreateMartingaleContent(model: CreateMartingaleUiModel, onAction: (CreateMartingaleUiAction) -> Unit, onPairClick: () -> Unit) {
    val copied = model.profitableBotDetails?.takeIf { model.profitableBotId != null }
    LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Bit24ProNewButton(
                    text = if (model.marketDetails == null) stringResource(R.string.choose_currency) else model.pairName,
                ) { if (copied == null) onPairClick() }
                if (copied != null && model.marketDetails != null) {
                    val martingale = copied.botDetail as? MartingaleProfitableDetails
                    Bit24ProText(text = stringResource(R.string.bots_martingale_buy_steps_count) + " " + martingale?.levelsCount?.toString().orEmpty())
                    Bit24ProText(text = stringResource(R.string.bots_martingale_each_step_ratio) + " " + martingale?.purchaseFactor.orEmpty())
                    Bit24ProText(text = stringResource(R.string.bots_martingale_price_reduction_amount) + " " + martingale?.lossPercent.orEmpty())
                    Bit24ProText(text = stringResource(R.string.bots_martingale_profit_threshold_percent) + " " + martingale?.profitPercent.orEmpty())
                    Bit24ProNewButton(text = stringResource(R.string.edit_values)) { onAction(CreateMartingaleUiAction.ChangeStateFromCopyToCreate) }
                }
            }
        }
        if (model.marketDetails != null) {
            (0..7).filter { copied == null || it == 5 || it == 7 }.forEach { index ->
                item { with(MartingaleFormItem(index, model, onAction)) { Item() } }
            }
        }
    }
}

/**
 * The pair picker (the pro pair picker; a pair picked loads its market into the form) and the
 * created dialog, whose finish closes it.
 */
@Composable
fun CreateMartingaleBottomSheets(
    model: CreateMartingaleUiModel?,
    navHostController: NavHostController,
    sheetState: BottomSheetState,
    onPairPicked: () -> Unit,
    onAction: (CreateMartingaleUiAction) -> Unit,
) {
    if (model?.showBotSuccessfullyCreatedDialog == true) {
        BotCreatedDialog(R.string.bots_martingale_created_successfully) { onAction(CreateMartingaleUiAction.DismissSuccessfullyBotCreatedDialog) }
    }
    BottomSheet(state = sheetState, skipPeeked = true) {
        BotPairChooser(
            navController = navHostController,
            onPicked = { base, quote ->
                onPairPicked()
                onAction(CreateMartingaleUiAction.ChangeSelectedMarket(base, quote))
            },
            onDismiss = onPairPicked,
        )
    }
}
