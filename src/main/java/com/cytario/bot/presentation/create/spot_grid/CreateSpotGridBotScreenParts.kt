package com.cytario.bot.presentation.create.spot_grid

import com.cytario.bot.presentation.create.CreateBotBar
import com.cytario.bot.presentation.create.BotCreatedDialog
import com.cytario.bot.presentation.create.BotPairChooser
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import androidx.compose.ui.unit.Dp
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import ir.myter.bit24.R

/** The create screen's bar: back, and the title. */
@Composable
fun TopBar(onBackPressed: () -> Unit, title: String) = CreateBotBar(title, onBackPressed)

/**
 * The form: the pair (opens the coin chooser) and its price, then the first commit's sections
 * (CreateSpotGridItemContent): the lowest and highest price, the grid count, the investment
 * amount with its slider, balance and minimum, the advanced settings (the entry price, the profit
 * and loss limits) and create; as the first commit's list does, a copied bot's form shows only
 * the amount and create. The created dialog's finish closes it.
 */
@Composable
fun SpotGridBotContent(
    model: CreateSpotGridBotUiModel,
    onAction: (CreateSpotGridBotUiAction) -> Unit,
    isInfoVisible: Boolean,
    onInfoVisibilityChange: (Boolean) -> Unit,
) {
    if (model.generalStates.showBotCreatedSuccessfullyDialog) {
        BotCreatedDialog(R.string.bots_spot_grid_created_successfully) { onAction(CreateSpotGridBotUiAction.ShowBotCreatedDialog) }
    }
    val market = model.marketInformation
    val copy = model.generalStates.profitableBotId != null
    LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Bit24ProNewButton(
                    text = if (market.marketDetails == null) stringResource(R.string.choose_currency) else market.marketPairName,
                ) { onAction(CreateSpotGridBotUiAction.ShowCoinChooseSheet) }
                if (market.marketDetails != null) Bit24ProText(text = market.marketSlug)
            }
        }
        if (market.marketDetails != null) {
            (0..4).filter { !copy || it == 2 || it == 4 }.forEach { index ->
                item { with(CreateSpotGridItemContent(model, onAction, index)) { invoke() } }
            }
        }
    }
}

/**
 * The coin chooser: the pro pair picker; a pair picked loads its market into the form.
 */
@Composable
fun SpotGridBotSheetContent(
    model: CreateSpotGridBotUiModel,
    navHostController: NavHostController,
    selectedTab: CreateAndRankingTabType,
    onAction: (CreateSpotGridBotUiAction) -> Unit,
) {
    BotPairChooser(
        navController = navHostController,
        onPicked = { base, quote ->
            onAction(CreateSpotGridBotUiAction.DismissCoinChooseSheet)
            onAction(CreateSpotGridBotUiAction.SelectedCoinsChanged(base, quote))
        },
        onDismiss = { onAction(CreateSpotGridBotUiAction.DismissCoinChooseSheet) },
    )
}

/**
 * A ranked bot's settings on its card (the lowest and highest price and the grid count); the
 * section of the components folder (renderProfitableDetails) is of another kit and stays out.
 */
@Composable
internal fun RatingBotDetailsInfoSection(
    modifier: Modifier,
    botType: BotType,
    isExpanded: Boolean,
    padding: Dp,
    details: ProfitableBotDetails<SpotGridProfitableDetails>,
) {
    val spotGrid = details.botDetail ?: return
    Column(modifier.padding(vertical = padding)) {
        Bit24ProText(text = stringResource(R.string.lowestPrice) + " " + spotGrid.lowestPrice.orEmpty())
        Bit24ProText(text = stringResource(R.string.highestPrice) + " " + spotGrid.highestPrice.orEmpty())
        Bit24ProText(text = stringResource(R.string.bots_spot_grid_grid_count_field_name) + " " + spotGrid.levelsCount?.toString().orEmpty())
    }
}
