/*
 * Builds the composable blocks of a smart rebalance bot's details screen from a single UI model,
 * and sends every click out through onAction as a feature action instead of handling it here. Two
 * ColumnScope lambdas draw an id row with a copy icon. Two LazyItemScope lambdas are list items: a
 * header section with a divider, and a details item whose text and buttons depend on the bot's
 * limit type and active state. The lambdas read the constructor's model, so showing newer data
 * means building a new instance.
 */
package app.compose.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsFeature
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiModel
import com.cytario.bot.presentation.details.smart_rebalance.components.BotDetailsSection
import com.cytario.bot.presentation.details.smart_rebalance.components.SmartRebalanceAdvanceSettingsDetailsSection
import com.cytario.bot.presentation.details.smart_rebalance.components.BotDetailsCurrencyPieChart
import com.cytario.bot.presentation.details.smart_rebalance.components.SmartRebalanceInvestmentDetailsSection
import com.cytario.bot.presentation.details.spot_grid.view.BotDetailAdvancedSettings
import com.cytario.bot.presentation.details.spot_grid.view.EndButton
import com.cytario.core.ui.component.Bit24Icon
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceAssetsType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatDecimal
import com.cytario.util.common.ext.removePrefixZeros
import ir.myter.bit24.R

// Content blocks of the smart rebalance bot details screen; "---" stands for a missing value.
class SmartRebalanceDetailsContent(
    private val model: SmartRebalanceBotsDetailsUiModel,
    private val onAction: (SmartRebalanceBotsDetailsFeature.SmartRebalanceBotDetailsAction) -> Unit,
) {
    /**
     * Row for use inside a Column, since Modifier.align here needs ColumnScope; the copy action
     * carries index 0, which lets the receiver tell this row apart from the second one.
     */
    val firstIdOverviewContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.align(Alignment.p),
            verticalAlignment = Alignment.l,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            // Small round icon button placed before the id text; a click only emits
            // OnCopyIdClicked(0) and copies nothing itself.
            Bit24Icon(
                iconButtonType = IconButtonType.Icon(),
                drawableRes = R.drawable.ic_copy,
                iconButtonSize = IconButtonSize.Small,
                curveType = CurveType.Full,
                onClick = {
                    onAction(
                        SmartRebalanceBotsDetailsFeature.SmartRebalanceBotDetailsAction.OnCopyIdClicked(
                            0
                        )
                    )
                }
            )
            // Shows model.botId, the same value that secondIdOverviewContent shows.
            plainText(
                text = model.botId,
                style = currentTypography.body,
            )
        }
    }

    /**
     * Same layout as firstIdOverviewContent, but its copy action carries index 1.
     */
    val secondIdOverviewContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier.align(Alignment.p),
            verticalAlignment = Alignment.l,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            // Emits OnCopyIdClicked(1), so whatever handles the action decides what index 1
            // copies.
            Bit24Icon(
                iconButtonType = IconButtonType.Icon(),
                drawableRes = R.drawable.ic_copy,
                iconButtonSize = IconButtonSize.Small,
                curveType = CurveType.Full,
                onClick = {
                    onAction(
                        SmartRebalanceBotsDetailsFeature.SmartRebalanceBotDetailsAction.OnCopyIdClicked(
                            1
                        )
                    )
                }
            )
            // Also displays model.botId; only the index in the click action separates the two
            // rows.
            plainText(
                text = model.botId,
                style = currentTypography.body,
            )
        }
    }

    /**
     * Header list item: the shared bot details section followed by a full-width divider that is
     * inset horizontally and spaced below.
     */
    val botDetailsSectionItem: @Composable LazyItemScope.() -> Unit = {
        BotDetailsSection(
            model,
            onAction,
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = currentProDimensions.dividerHorizontalPadding,
                )
                .padding(
                    bottom = currentProDimensions.sectionVerticalPadding,
                ),
            color = Bit24Theme.currentColorSystem.dividerColor,
        )
    }

    /**
     * Main details list item, laid out right to left. When model.bot is null, each field falls
     * back: NO_SET assets, ONE_DAY period, PERCENT check, and "---" for the investment. A trailing
     * ".00" is stripped from the investment, so "1500.00" shows as "1500".
     */
    val detailsSectionsItem: @Composable LazyItemScope.() -> Unit = {
        SmartRebalanceInvestmentDetailsSection(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            walletDetails = model.walletDetails,
            assetType = model.bot?.assetsType ?: RebalanceAssetsType.NO_SET,
            timeType = model.bot?.periodTimeType ?: RebalancePeriodTimeType.ONE_DAY,
            investment = model.bot?.investment?.replace(".00", "") ?: "---",
            validationType = model.bot?.checkType ?: RebalanceCheckType.PERCENT,
            layoutDirection = LayoutDirection.Rtl,
        )

        Divider(
            modifier = Modifier
                .padding(
                    horizontal = currentProDimensions.horizontalPadding,
                ),
            color = Bit24Theme.currentColorSystem.dividerColor,
        )
        SmartRebalanceAdvanceSettingsDetailsSection(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            rebalanceValue = model.bot?.let { bot ->
                if (bot.limitType == BotLimitType.PRICE) {
                    // Price limit: a blank upperLimit gives "---". Otherwise it is passed through
                    // formatDecimal(0, …) and removePrefixZeros, then the bot's currency is
                    // appended with a space, as in "<value> <currency>".
                    bot.upperLimit.takeIf { it.isNotBlank() }
                        ?.let { formatDecimal(0, it) }
                        ?.removePrefixZeros()
                        ?.let { "$it ${bot.currency}" } ?: "---"
                } else {
                    // Percent limit: a null or blank upperLimit gives "---". Otherwise the
                    // formatDecimal(0, …) result gets "%" appended with no space.
                    bot.upperLimit?.takeIf { it.isNotBlank() }
                        ?.let { formatDecimal(0, it) }
                        ?.plus("%") ?: "---"
                }
            } ?: "---",
            rebalanceTime = model.bot?.let { bot ->
                if (bot.limitType == BotLimitType.PRICE) {
                    // Price limit for lowerLimit uses a different order from the upperLimit
                    // branch: it converts with ConversionUtil.toBigDecimal(it, 7, false), and
                    // toPlainString keeps the text out of exponent form. Only then does it strip
                    // prefix zeros, format, and append the currency.
                    bot.lowerLimit.takeIf { it.isNotBlank() }
                        ?.let { ConversionUtil.toBigDecimal(it, 7, false) }
                        ?.toPlainString()
                        ?.removePrefixZeros()
                        ?.let { formatDecimal(0, it) }
                        ?.let { "$it ${bot.currency}" } ?: "---"
                } else {
                    // Percent branch for lowerLimit mirrors the upperLimit one: null or blank
                    // gives "---", anything else is formatted and gets "%" appended.
                    bot.lowerLimit?.takeIf { it.isNotBlank() }
                        ?.let { formatDecimal(0, it) }
                        ?.plus("%") ?: "---"
                }
            } ?: "---",

            valueType = if (model.bot?.limitType == BotLimitType.PRICE) TextDirection.Ltr else TextDirection.Rtl,
            layoutDirection = LayoutDirection.Rtl,
        )

        when (model.bot?.activeState) {
            // Finished bots get no action buttons; their assets-detail button comes from the
            // second when below.
            BotActiveState.FINISHED -> {

            }

            // Running bots get an edit button and an end button side by side.
            BotActiveState.RUNNING -> {
                // Both children use weight(1f), so they split the row width equally after the
                // buttonSpacing gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            horizontal = currentProDimensions.horizontalPadding,
                            vertical = currentProDimensions.sectionVerticalPadding,
                        ),
                    verticalAlignment = Alignment.l,
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.buttonSpacing),
                ) {
                    // Emits OnEditBotClicked.
                    BotDetailAdvancedSettings(
                        modifier = Modifier.weight(1f),
                        onClick = { onAction(SmartRebalanceBotsDetailsFeature.SmartRebalanceBotDetailsAction.OnEditBotClicked) }
                    )
                    // The end action carries the current model.bot, so the bottom sheet gets the
                    // bot as it was when this content was built.
                    EndButton(
                        modifier = Modifier.weight(1f),
                        null,
                        onClick = { onAction(SmartRebalanceBotsDetailsFeature.SmartRebalanceBotDetailsAction.OnOpenEndBotBottomSheet(model.bot)) }
                    )
                }
            }

            // Paused bots show only the advanced settings button, and it is disabled.
            BotActiveState.PAUSED -> {
                // Its onClick is an empty lambda, so a click emits no action even if the disabled
                // state lets it through.
                BotDetailAdvancedSettings(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding).fillMaxWidth(1f),
                    viewState = ViewState.Disabled,
                    onClick = {},
                )
            }

            // With no bot loaded, this when adds nothing.
            null -> {}
        }
        when (model.bot?.activeState) {
            // This second when picks the bottom block. FINISHED shows an image with a button over
            // it; every other case, including a null bot, shows the pie chart.
            BotActiveState.FINISHED -> {
                // Box stacks the button on top of the image; the button's own align and bottom
                // padding place it against the image's lower edge.
                Box(
                    modifier = Modifier
                        .padding(horizontal = currentProDimensions.horizontalPadding)
                        .padding(
                            top = currentProDimensions.imageTopPadding,
                            bottom = currentProDimensions.imageBottomPadding,
                        ),
                    contentAlignment = Alignment.b,
                ) {
                    // Full-width image drawn first, so it sits underneath the button.
                    Bit24ProAsyncImage(
                        modifier = Modifier.fillMaxWidth(1f),
                        drawableRes = R.drawable.bot_finished_assets_details_view,
                        contentScale = ContentScale.c,
                    )
                    // Outlined full-width button with a back-arrow icon; a click emits
                    // OnBotAssetsDetailClicked.
                    ProNewButton(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .align(Alignment.i)
                            .padding(bottom = currentProDimensions.buttonBottomPadding),
                        arch = CurveType.Custom(currentProDimensions.buttonCornerRadius),
                        buttonWidth = ButtonSize.Large,
                        buttonType = ButtonType.Outline(Color.g, Bit24Theme.currentColorSystem.borderColor),
                        frontDrawable = R.drawable.ic_little_arrow_back,
                        frontColorIcon = Bit24Theme.currentColorSystem.iconColor,
                        text = stringResource(id = R.string.assets_detail),
                        viewState = ViewState.Content,
                        textColor = Bit24Theme.currentColorSystem.textColor,
                        onClick = {
                            onAction(
                                SmartRebalanceBotsDetailsFeature.SmartRebalanceBotDetailsAction.OnBotAssetsDetailClicked
                            )
                        },
                    )
                }
            }

            else -> {
                // Pie chart of the bot's assets. A null bot passes an empty list, so the chart
                // gets no entries rather than null. "Show more" emits OnOpenAssetsBottomSheet.
                BotDetailsCurrencyPieChart(
                    modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
                    null,
                    orderInformation = model.bot?.let { it.assets } ?: emptyList(),
                    onShowMoreClicked = {
                        onAction(
                            SmartRebalanceBotsDetailsFeature.SmartRebalanceBotDetailsAction.OnOpenAssetsBottomSheet
                        )
                    },
                )
            }
        }
    }
}
