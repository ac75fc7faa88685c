/*
 * Lists the bot strategies a user can pick, with up to four entries that the caller shows or hides
 * through one flag each. Visible entries always appear in the fixed order spot grid, infinity
 * grid, martingale, smart rebalance. Labels and descriptions are resolved from string resources
 * during composition.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotType
import ir.myter.bit24.R

@Composable
fun StrategyListContent(
    showSpotGrid: Boolean,
    onStrategySelected: (BotType) -> Unit,
    showInfinityGrid: Boolean,
    showMartingale: Boolean,
    showSmartRebalance: Boolean,
) {
    Column(
        modifier = Modifier,
    ) {
        // Each visible entry is preceded by an itemSpacing spacer, so the gap also appears above
        // the first entry. For example, with only showMartingale true, the column holds one
        // spacer, the martingale item, then the bottom spacer.
        if (showSpotGrid) {
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
            // All entries share the caller's onStrategySelected. They differ only in the BotType,
            // drawable and string resources passed to them.
            BotsStrategyItem(
                modifier = null,
                strategy = BotType.SPOT_GRID,
                drawable = R.drawable.bots_spot_grid,
                label = stringResource(R.string.bots_spot_grid),
                description = stringResource(R.string.bots_spot_grid_description),
                onStrategySelected = onStrategySelected,
            )
        }
        if (showInfinityGrid) {
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
            BotsStrategyItem(
                modifier = null,
                strategy = BotType.INFINITY_GRID,
                drawable = R.drawable.bots_infinity_grid,
                label = stringResource(R.string.bots_infinity_grid),
                description = stringResource(R.string.bots_infinity_grid_description),
                onStrategySelected = onStrategySelected,
            )
        }
        if (showMartingale) {
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
            BotsStrategyItem(
                modifier = null,
                strategy = BotType.MARTINGALE,
                drawable = R.drawable.bots_martingale,
                label = stringResource(R.string.bots_martingale),
                description = stringResource(R.string.bots_martingale_description),
                onStrategySelected = onStrategySelected,
            )
        }
        if (showSmartRebalance) {
            Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
            BotsStrategyItem(
                modifier = null,
                strategy = BotType.SMART_REBALANCE,
                drawable = R.drawable.bots_smart_rebalance,
                label = stringResource(R.string.bots_smart_rebalance),
                description = stringResource(R.string.bots_smart_rebalance_description),
                onStrategySelected = onStrategySelected,
            )
        }
        // This spacer is added unconditionally, so even with every flag false the column still
        // holds the bottomSpacing gap.
        Spacer(modifier = Modifier.height(currentProDimensions().bottomSpacing))
    }
}
