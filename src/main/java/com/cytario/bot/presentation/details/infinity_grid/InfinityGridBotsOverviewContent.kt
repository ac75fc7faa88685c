/*
 * Draws parts of the infinity grid bot overview, chosen by kind: the bot id row with a copy
 * button, the block of overview figures, or the advanced settings block. invoke takes an untyped
 * scope that each branch casts to the scope it needs. A caller must therefore pass a ColumnScope
 * for kind 0 and a LazyItemScope for any other kind, or the cast throws ClassCastException. The
 * overview block reuses this class with the default kind 0 to draw the id row inside its
 * identifier item. User input leaves only through onAction, as DetailsAction values.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import com.cytario.bot.presentation.details.component.BotDetailOverviewItem
import com.cytario.bot.presentation.details.spot_grid.SpotGridBotDetailsScreen
import com.cytario.bot.presentation.details.spot_grid.view.BotDetailAdvancedSettings
import com.cytario.core.ui.component.Bit24ProBodyText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.contentColors
import com.cytario.core.ui.theme.spacing
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.util.common.ext.standardFormat
import ir.myter.bit24.R
import java.math.BigDecimal

/**
 * Overview parts of the infinity grid bot details screen; [kind] selects the bot identifier
 * row (0, inside a column), the overview item (1) or the advanced settings item (other).
 */
class InfinityGridBotsOverviewContent(
    val uiModel: InfinityGridBotsDetailsUiModel,
    val onAction: (DetailsAction) -> Unit,
    val kind: Int = 0
) {

    @Composable
    operator fun invoke(scope: Any?) {
        // Local copies of the constructor values are captured by the click lambdas below and by
        // the nested kind 0 instance.
        val onAction = onAction
        val uiState = uiModel
        when (kind) {
            0 -> {
                // Modifier.align(Alignment.End) is only available inside ColumnScope, so kind 0
                // needs the cast scope to right-align the row within its parent column.
                val columnScope = scope as ColumnScope
                Row(
                modifier = with(columnScope) { Modifier.align(Alignment.End) },
                horizontalArrangement = Arrangement.spacedBy(Bit24Theme.spacing.iconSpacing),
                verticalAlignment = Alignment.CenterVertically
                ) {
                    // The copy button dispatches CopyOrderIdToClipboard carrying the bot id, the
                    // same text shown beside it.
                    Bit24ProNewIconButton(
                    icon = R.drawable.ic_copy,
                    buttonType = IconButtonType.Icon(),
                    iconButtonSize = IconButtonSize.Small,
                    curveType = CurveType.Full,
                    onClick = {
                        onAction(DetailsAction.CopyOrderIdToClipboard(uiState.botId))
                    }
                    )

                    Bit24ProBodyText(
                    text = uiState.botId,
                    color = Bit24Theme.contentColors.primary
                    )
                }
            }

            1 -> {
                // The cast pins kind 1 to a LazyItemScope caller.
                val itemScope = scope as LazyItemScope
                Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(all = Bit24Theme.spacing.screenPadding),
                verticalArrangement = Arrangement.spacedBy(Bit24Theme.spacing.itemSpacing),
                horizontalAlignment = Alignment.Start
                ) {
                    // The bot may still be null. Each read below uses a safe call with a fallback,
                    // so the block also renders before any data arrives.
                    val orderDetails: InfinityGridBot? = uiState.bot

                    Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                    ) {
                        BotDetailOverviewItem(
                            modifier = Modifier.weight(1f),
                            title = R.string.bots_up_time,
                            value = uiState.upTime,
                            textDirection = TextDirection.Rtl
                        )
                        // With no bot, the total profit falls back to BigDecimal.ZERO. The text
                        // colour is the profit colour only when isProfitable is exactly true;
                        // false or a null bot gives the loss colour.
                        BotDetailOverviewItem(
                            modifier = Modifier.weight(1f),
                            title = R.string.bots_total_profit,
                            value = null,
                            annotatedValue = (orderDetails?.totalProfit ?: BigDecimal.ZERO)
                                .SpotGridBotDetailsScreen(
                                baseAsset = orderDetails?.baseAsset ?: ""
                            ),
                            textColor = if (orderDetails?.isProfitable == true) Bit24Theme.colorSystem.profit else Bit24Theme.colorSystem.loss,
                            secondTitle = stringResource(R.string.bots_total_profit_tip),
                            textDirection = TextDirection.Ltr
                            )
                    }

                    Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                    ) {
                        // The identifier item's content builds a fresh instance with the default
                        // kind 0 and passes its own receiver as the scope. That receiver must be a
                        // ColumnScope for the kind 0 cast to succeed.
                        BotDetailOverviewItem(
                            modifier = Modifier.weight(1f),
                            title = R.string.bots_identifier,
                            value = null,
                            content = {
                                InfinityGridBotsOverviewContent(
                                    uiModel = uiState,
                                    onAction = onAction
                                )(this)
                            }
                        )
                        // toPlainString keeps exponent notation out of the value, so
                        // BigDecimal("1E+3") becomes "1000" before standardFormat. A null value is
                        // passed on as null.
                        BotDetailOverviewItem(
                            modifier = Modifier.weight(1f),
                            title = R.string.live_investment_value,
                            value = orderDetails?.liveInvestmentValue
                                ?.let { it.toPlainString().standardFormat() },
                            textDirection = TextDirection.Ltr
                        )
                    }

                    Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                    ) {
                        // The created time is shown exactly as the bot holds it, or null when
                        // there is no bot.
                        BotDetailOverviewItem(
                            modifier = Modifier.weight(1f),
                            title = R.string.bots_created_time,
                            value = orderDetails?.createdTime,
                            textDirection = TextDirection.Ltr
                            )

                    }
                }

                // The divider sits below the whole column. Its extra bottom padding separates this
                // item from the next list item.
                HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = Bit24Theme.spacing.screenPadding)
                    .padding(bottom = Bit24Theme.spacing.dividerSpacing),
                color = Bit24Theme.colorSystem.divider
                )
            }

            else -> {
                val itemScope = scope as LazyItemScope
                // Resources are read here during composition because LocalContext.current cannot
                // be read inside the non-composable onFinishBot lambda.
                val context = LocalContext.current
                val resources = context.resources
                // A missing bot is treated as BotActiveState.INACTIVE, both for the settings block
                // and for the finish dialog call.
                BotDetailAdvancedSettings(
                    botState = uiState.bot?.activeState ?: BotActiveState.INACTIVE,
                    activationPriceTitle = R.string.activation_price_with_colon,
                    activationPriceCap = uiState.activationPrice,
                    baseAsset = uiState.baseAsset,
                    description = null,
                    onCopyBot = { onAction(DetailsAction.ShowCopyBotSheet) },
                    onFinishBot = {
                        resources.ShowFinishBotDialog(
                            botState = uiState.bot?.activeState ?: BotActiveState.INACTIVE,
                            onShowFinishBotSheet = { isUserBot ->
                            onAction(DetailsAction.ShowFinishBotDialog(isUserBot))
                        }
                        )
                    }

                    )

                // Trailing space after the settings block, sized by the theme's bottomSpacing.
                Spacer(modifier = Modifier.height(Bit24Theme.spacing.bottomSpacing))
            }
        }
    }
}
