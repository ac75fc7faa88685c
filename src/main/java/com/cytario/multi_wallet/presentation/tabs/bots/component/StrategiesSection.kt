package com.cytario.multi_wallet.presentation.tabs.bots.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Lists the four bot strategies under a title, each reporting its BotItemType id through
 * onStrategyClicked when tapped. The modifier parameter is not applied; the column always fills
 * the width with the screen's horizontal padding.
 */
@Composable
fun StrategiesSection(
    modifier: Modifier = Modifier,
    onStrategyClicked: (botId: Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalScreenPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing),
        horizontalAlignment = Alignment.n
    ) {

        ResourceText(
            modifier = Modifier.fillMaxWidth(),
            id = R.string.strategies,
            textStyle = currentTypography.sectionTitle
        )

        // Each item passes its own BotItemType's botId, so the id a tap reports depends on that
        // enum, not on the item's position in this list. Adding a strategy means adding both a
        // type and an item here.
        BotItem(
            title = stringResource(R.string.bots_spot_grid),
            iconResourceId = R.drawable.bots_spot_grid,
            description = stringResource(R.string.bots_create_spot_grid_description),
            marketType = stringResource(R.string.bots_swinging_market),
            period = stringResource(R.string.bots_medium_period),
            onClick = {
                onStrategyClicked(BotItemType.SpotGrid.botId)
            }
        )

        BotItem(
            title = stringResource(R.string.bots_infinity_grid),
            description = stringResource(R.string.bots_create_infinity_grid_description),
            marketType = stringResource(R.string.bots_ascending_market),
            period = stringResource(R.string.bots_short_period),
            iconResourceId = R.drawable.bots_infinity_grid,
            onClick = {
                onStrategyClicked(BotItemType.InfinityGrid.botId)
            }
        )

        // Martingale and smart rebalance share the swinging-market and long-period labels; only
        // the title, description and icon tell them apart.
        BotItem(
            title = stringResource(R.string.bots_martingale),
            description = stringResource(R.string.bots_create_martingale_description),
            marketType = stringResource(R.string.bots_swinging_market),
            period = stringResource(R.string.bots_long_period),
            iconResourceId = R.drawable.bots_martingale,
            onClick = {
                onStrategyClicked(BotItemType.Martingale.botId)
            }
        )

        BotItem(
            title = stringResource(R.string.bots_smart_rebalance),
            description = stringResource(R.string.bots_create_smart_rebalance_description),
            marketType = stringResource(R.string.bots_swinging_market),
            period = stringResource(R.string.bots_long_period),
            iconResourceId = R.drawable.bots_smart_rebalance,
            onClick = {
                onStrategyClicked(BotItemType.SmartRebalance.botId)
            }
        )
    }
}
