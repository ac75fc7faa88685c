package com.cytario.bot.presentation.create.martingle

import com.cytario.bot.presentation.create.CreateBotBar
import com.cytario.bot.presentation.create.BotCreatedDialog
import com.cytario.bot.presentation.create.BotPairChooser
import com.cytario.bot.presentation.create.BotNumberField
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
 * The form: the pair (opens the pair picker), the buy steps, each step's buy ratio, the price
 * drop before each buy, the profit threshold, the balance, the investment amount with its minimum,
 * and create; a ranked bot copied shows its settings, edit makes a form of it, and create makes
 * the copy.
 */
@Composable
fun CreateMartingaleContent(model: CreateMartingaleUiModel, onAction: (CreateMartingaleUiAction) -> Unit, onPairClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val copied = model.profitableBotDetails?.takeIf { model.profitableBotId != null }
        Bit24ProNewButton(
            text = if (model.marketDetails == null) stringResource(R.string.choose_currency) else model.pairName,
        ) { if (copied == null) onPairClick() }
        if (model.marketDetails == null) return@Column
        if (copied != null) {
            val martingale = copied.botDetail as? MartingaleProfitableDetails
            Bit24ProText(text = stringResource(R.string.bots_martingale_buy_steps_count) + " " + martingale?.levelsCount?.toString().orEmpty())
            Bit24ProText(text = stringResource(R.string.bots_martingale_each_step_ratio) + " " + martingale?.purchaseFactor.orEmpty())
            Bit24ProText(text = stringResource(R.string.bots_martingale_price_reduction_amount) + " " + martingale?.lossPercent.orEmpty())
            Bit24ProText(text = stringResource(R.string.bots_martingale_profit_threshold_percent) + " " + martingale?.profitPercent.orEmpty())
            Bit24ProNewButton(text = stringResource(R.string.edit_values)) { onAction(CreateMartingaleUiAction.ChangeStateFromCopyToCreate) }
        } else {
            BotNumberField(model.buySteps, R.string.bots_martingale_buy_steps_count, model.buyStepsInfoType) { onAction(CreateMartingaleUiAction.OnEnteredBuyLevels(it)) }
            BotNumberField(model.eachStepBuyRatio, R.string.bots_martingale_each_step_ratio, model.eachStepBuyRatioInfoType) { onAction(CreateMartingaleUiAction.OnEnteredBuyRatio(it)) }
            BotNumberField(model.priceReductionForEachBuyPercent, R.string.bots_martingale_price_reduction_amount, model.priceReductionForEachBuyPercentInfoType) { onAction(CreateMartingaleUiAction.OnEnteredPriceReductionAmount(it)) }
            BotNumberField(model.profitThresholdPercentage, R.string.bots_martingale_profit_threshold_percent, model.profitThresholdPercentageInfoType) { onAction(CreateMartingaleUiAction.OnEnteredProfitPercent(it)) }
        }
        Bit24ProText(text = stringResource(R.string.available_balance) + " " + model.formattedUserBalance + " " + model.marketDetails.market?.quoteCoin?.symbol.orEmpty())
        BotNumberField(model.investmentAmount, R.string.bots_item_investment_amount_label, model.investmentAmountInfoType) { onAction(CreateMartingaleUiAction.OnChangeInvestmentAmount(it)) }
        model.minInvestmentAmount?.let { Bit24ProText(text = it, color = Bit24Theme.currentColorSystem.textSecondary) }
        Bit24ProNewButton(
            text = stringResource(R.string.bots_create_bot),
            state = model.createButtonState,
        ) { onAction(if (copied != null) CreateMartingaleUiAction.CreateCopyBot else CreateMartingaleUiAction.CreateBot) }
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
