/*
 * Renders one of two blocks of a Martingale bot's detail list, chosen by mode. Mode 0 gives the
 * overview section with a copy action and a divider. Any other value gives the advanced settings,
 * with the stop-loss and take-profit texts and their click handlers. Every click is forwarded to
 * the caller's onAction, either through a CopyMartingaleInfoAction or through
 * SmartRebalanceActionDispatcher instances.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceActionDispatcher
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.formatNumber
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

class MartingaleAdvancedSettingsItem(
    val bot: MartingaleBot,
    val onAction: (Any) -> Unit,
    val mode: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        when (mode) {
            0 -> {
                val context = LocalContext.current
                val clipboard = LocalClipboard.current
                val scope = rememberCoroutineScope()

                BotOverviewSection(
                    bot = bot,
                    onCopy = remember(scope, clipboard, bot, onAction, context) {
                        CopyMartingaleInfoAction(scope, onAction, context, clipboard, bot)
                    }
                )
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = currentProDimensions.horizontalPadding)
                        .padding(bottom = currentProDimensions.spacingLarge),
                    color = Bit24Theme.currentColorSystem.divider
                )
            }

            else -> {
                val botStatus = bot.activeState
                val profitThreshold = bot.profitLimit
                val profitUnitMode = bot.profitLimitType
                val baseSymbol = bot.baseSymbol
                val stopLossAmount = bot.stopLossAmount

                // A null or empty stop loss shows "---". Otherwise the text is the formatted
                // amount, one space, then the base symbol.
                val stopLossText = if (stopLossAmount.isNullOrEmpty()) {
                    "---"
                } else {
                    "${stopLossAmount.formatNumber()}${" "}$baseSymbol"
                }

                // NONE shows "---". For any other type, a non-null threshold goes through
                // formatNumber and then formatDecimal, while a null one falls back to "-" before
                // formatDecimal.
                val profitText = when (profitUnitMode) {
                    BotLimitType.NONE -> "---"
                    else -> {
                        val valueText = profitThreshold?.formatNumber()?.formatDecimal()
                            ?: profitThreshold.orDefault("-").formatDecimal()
                        // PERCENT appends the percent resource with no space. AMOUNT appends a
                        // space and the base symbol, so with baseSymbol USDT the text ends in "
                        // USDT". Any other type adds no unit.
                        val unitText = when (profitUnitMode) {
                            BotLimitType.PERCENT -> stringResource(R.string.percentSymbol)
                            BotLimitType.AMOUNT -> " $baseSymbol"
                            else -> ""
                        }
                        "$valueText$unitText"
                    }
                }

                BotDetailAdvancedSettingsSection(
                    botStatus = botStatus,
                    stopLossText = stopLossText,
                    profitText = profitText,
                    onProfitClick = remember(onAction) {
                        // Both dispatchers wrap the same onAction and differ only in their first
                        // argument: 17 for profit and 18 for stop loss. Each instance is
                        // remembered until onAction changes.
                        SmartRebalanceActionDispatcher(17, onAction)
                    },
                    onStopLossClick = remember(onAction) {
                        SmartRebalanceActionDispatcher(18, onAction)
                    }
                )
                Spacer(
                    modifier = Modifier.Companion.height(
                        currentProDimensions.bottomSpacing
                    )
                )
            }
        }
    }
}
