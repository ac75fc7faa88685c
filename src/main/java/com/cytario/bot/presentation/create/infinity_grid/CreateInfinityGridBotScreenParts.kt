package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.bot.presentation.create.CreateBotBar
import com.cytario.bot.presentation.create.BotCreatedDialog
import com.cytario.bot.presentation.create.BotPairChooser
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24ProDimensions
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import ir.myter.bit24.R

/** The theme's dimensions. */
@Composable
internal fun currentDimens(): Bit24ProDimensions = currentProDimensions()

/** The create screen's bar: back, and the title. */
@Composable
fun CreateBotTopBar(
    title: String,
    navHostController: NavHostController,
    navigateToCreateBots: ((Any?) -> Unit)?,
    reload: (() -> Unit)?,
) {
    CreateBotBar(title) { navHostController.popBackStack() }
}

/** A text with an icon after it; a click runs [onClick]. */
@Composable
fun TextWithRightIcon(
    modifier: Modifier,
    @DrawableRes id: Int,
    text: String,
    tint: Color,
    spacing: Dp,
    size: Dp,
    onClick: () -> Unit,
) {
    Row(modifier.clickable { onClick() }, verticalAlignment = Alignment.CenterVertically) {
        Bit24ProText(text = text, color = tint)
        Spacer(Modifier.width(spacing))
        Icon(painter = painterResource(id), contentDescription = null, tint = tint, modifier = Modifier.size(size))
    }
}

/** The terms of trade, as a dialog while [show]; its close runs [onDismiss]. */
@Composable
fun TermsOfTrade(show: Boolean, text: String, termsText: String, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Bit24ProText(text = text) },
        text = { Bit24ProText(text = termsText) },
        confirmButton = { Bit24ProNewButton(text = stringResource(R.string.close)) { onDismiss() } },
    )
}

/**
 * The form: the pair (opens the pair picker) and its price, then the first commit's sections
 * (InfinityGridItemContent): the lowest price, each grid's profit, the investment amount with its
 * slider, balance and minimum, the advanced settings (the activation price, the loss limit) and
 * create; a copied bot's form shows only the amount and create. The created dialog's finish
 * closes it.
 */
@Composable
fun InfoSection(model: CreateInfinityGridBotUiModel, onAction: (CreateInfinityGridBotUiAction) -> Unit) {
    if (model.generalStates.showBotCreatedSuccessfullyDialog) {
        BotCreatedDialog(R.string.bots_infinity_grid_created_successfully) { onAction(CreateInfinityGridBotUiAction.ShowBotCreatedDialog) }
    }
    val market = model.marketInformation
    val copy = model.generalStates.profitableBotId != null
    LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Bit24ProNewButton(
                    text = if (market.marketDetails == null) stringResource(R.string.choose_currency) else market.pairSymbol,
                ) { onAction(CreateInfinityGridBotUiAction.ShowCoinChooseSheet) }
                if (market.marketDetails != null) Bit24ProText(text = market.dashedName)
            }
        }
        if (market.marketDetails != null) {
            (0..4).filter { !copy || it == 2 || it == 4 }.forEach { index ->
                item { with(InfinityGridItemContent(model, onAction, index)) { invoke() } }
            }
        }
    }
}

/** The pair chooser: the pro pair picker; a pair picked loads its market into the form. */
@Composable
fun InfinityGridPairSheetContent(navHostController: NavHostController, onAction: (CreateInfinityGridBotUiAction) -> Unit) {
    BotPairChooser(
        navController = navHostController,
        onPicked = { base, quote ->
            onAction(CreateInfinityGridBotUiAction.DismissCoinChooseSheet)
            onAction(CreateInfinityGridBotUiAction.SelectedCoinsChanged(base, quote))
        },
        onDismiss = { onAction(CreateInfinityGridBotUiAction.DismissCoinChooseSheet) },
    )
}

/**
 * A ranked bot's settings on its card (the lowest price and each grid's profit); the section of
 * the components folder is of another kit and stays out.
 */
@Composable
internal fun RatingBotDetailsInfoSection(
    modifier: Modifier,
    botType: BotType,
    isExpanded: Boolean,
    padding: Dp,
    details: ProfitableBotDetails<*>,
) {
    val infinityGrid = details.botDetail as? InfinityGridProfitableDetails ?: return
    Column(modifier.padding(vertical = padding)) {
        Bit24ProText(text = stringResource(R.string.lowestPrice) + " " + infinityGrid.minPrice.orEmpty())
        Bit24ProText(text = stringResource(R.string.bots_infinity_grid_each_grid_profit_percentage) + " " + infinityGrid.percent.orEmpty())
    }
}
