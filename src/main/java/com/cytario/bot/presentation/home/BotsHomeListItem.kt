/*
 * Renders one row of the bots home list. The item at position 0 shows the dashboard summary
 * (total, profit, profit or loss sign, active bot count) from the UI model. Any other position
 * shows a section heading naming the best bots for the selected bot type. The class is itself a
 * composable lambda on LazyItemScope, so an instance can be passed straight in as a lazy list
 * item's content.
 */
package com.cytario.bot.presentation.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.home.view.BotsDetail
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode

internal class BotsHomeListItem(
    private val index: Int,
    private val model: BotsHomeUiModel,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only index 0 is the dashboard; every other index, such as 1 or 7, renders the same
        // heading.
        when (index) {
            0 -> {
                val dashboard = model.dashboard
                val isUserLoggedIn = model.isUserLoggedIn
                // Total and profit are truncated toward zero to whole units before grouping, so
                // 1234.99 becomes "1234" and -5.7 becomes "-5". A null dashboard shows "0" for
                // both amounts and for active bots. The profit and loss flags are both false when
                // the dashboard or its profit is null, or when profit is exactly zero.
                BotsDetail(
                    isUserLoggedIn = isUserLoggedIn,
                    totalAmount = (dashboard?.total ?: BigDecimal.ZERO).setScale(0, RoundingMode.DOWN).toString()
                        .formatWithGrouping(),
                    totalProfit = (dashboard?.totalProfit ?: BigDecimal.ZERO).setScale(0, RoundingMode.DOWN).toString()
                        .formatWithGrouping(),
                    havingProfit = dashboard?.totalProfit?.isGreaterThan(BigDecimal.ZERO) == true,
                    havingLoss = dashboard?.totalProfit?.isLessThan(BigDecimal.ZERO) == true,
                    activeBots = dashboard?.activeBotsCount?.toString() ?: "0",
                )
            }

            else -> {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The title's when covers every BotType with no else branch, so a new BotType
                    // value will not compile until a string is chosen for it here.
                    StyledText(
                        title = stringResource(
                            when (model.selectedBotsTabType) {
                                BotType.SPOT_GRID -> R.string.best_bots_of_spot_grid
                                BotType.INFINITY_GRID -> R.string.best_bots_of_infinity_grid
                                BotType.MARTINGALE -> R.string.best_bots_of_martingale
                                BotType.SMART_REBALANCE -> R.string.best_bots_of_smart_rebalance
                            }
                        ),
                        textStyle = currentTypography.sectionTitle,
                        modifier = Modifier.padding(
                            horizontal = currentProDimensions.horizontalPadding,
                            vertical = currentProDimensions.verticalPadding
                        )
                    )
                }
            }
        }
    }
}
