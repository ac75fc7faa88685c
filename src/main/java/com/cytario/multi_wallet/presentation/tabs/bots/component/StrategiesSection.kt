package com.cytario.multi_wallet.presentation.tabs.bots.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType

import ir.myter.bit24.R

/**
 * Lists the four bot strategies under a title, each reporting its OrdersBotType through
 * onStrategyClicked when tapped. The modifier parameter is not applied; the column always fills
 * the width with the screen's horizontal padding.
 */
@Composable
fun StrategiesSection(
    modifier: Modifier = Modifier,
    onStrategyClicked: (type: OrdersBotType) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.horizontalScreenPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.sectionSpacing),
        horizontalAlignment = Alignment.Start
    ) {

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = R.string.strategies,
            textStyle = currentTypography.sectionTitle
        )

        // Each item passes its own OrdersBotType, so the type a tap reports depends on that
        // type, not on the item's position in this list. Adding a strategy means adding both a
        // type and an item here.
        BotItem(
            modifier = Modifier,
            title = stringResource(R.string.bots_spot_grid),
            iconRes = R.drawable.bots_spot_grid,
            description = stringResource(R.string.bots_create_spot_grid_description),
            marketType = stringResource(R.string.bots_swinging_market),
            timeHorizon = stringResource(R.string.bots_medium_period),
            onCreateClicked = {
                onStrategyClicked(OrdersBotType.SpotGrid)
            }
        )

        BotItem(
            modifier = Modifier,
            title = stringResource(R.string.bots_infinity_grid),
            description = stringResource(R.string.bots_create_infinity_grid_description),
            marketType = stringResource(R.string.bots_ascending_market),
            timeHorizon = stringResource(R.string.bots_short_period),
            iconRes = R.drawable.bots_infinity_grid,
            onCreateClicked = {
                onStrategyClicked(OrdersBotType.InfinityGrid)
            }
        )

        // Martingale and smart rebalance share the swinging-market and long-period labels; only
        // the title, description and icon tell them apart.
        BotItem(
            modifier = Modifier,
            title = stringResource(R.string.bots_martingale),
            description = stringResource(R.string.bots_create_martingale_description),
            marketType = stringResource(R.string.bots_swinging_market),
            timeHorizon = stringResource(R.string.bots_long_period),
            iconRes = R.drawable.bots_martingale,
            onCreateClicked = {
                onStrategyClicked(OrdersBotType.Martingale)
            }
        )

        BotItem(
            modifier = Modifier,
            title = stringResource(R.string.bots_smart_rebalance),
            description = stringResource(R.string.bots_create_smart_rebalance_description),
            marketType = stringResource(R.string.bots_swinging_market),
            timeHorizon = stringResource(R.string.bots_long_period),
            iconRes = R.drawable.bots_smart_rebalance,
            onCreateClicked = {
                onStrategyClicked(OrdersBotType.SmartRebalance)
            }
        )
    }
}
