/*
 * Builds the list items for the smart rebalance creation screen, plus the detail block for one
 * user asset. Each item reads fields from the shared CreateSmartReBalanceUiModel and passes them
 * to a section composable. Each user interaction is wrapped in a CreateSmartReBalanceAction and
 * sent back through onAction. Data flows one way: the model comes in and actions go out. None of
 * these functions keep state of their own, so every change must come back as a new model.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import com.cytario.bot.presentation.component.InvestmentAmountSection
import com.cytario.bot.presentation.component.models.toSymbol
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R

/**
 * Paints the section background on the caller's modifier and makes it fill the width. Every value
 * of both change-type enums is offered as a choice.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun LazyItemScope.ReBalancingConditionItem(
    modifier: Modifier,
    model: CreateSmartReBalanceUiModel,
    onAction: (CreateSmartReBalanceAction) -> Unit
) {
    // Arguments are passed by position, so their order must match ReBalancingConditionSection's
    // parameter order. The percent list, period list, selected values and callbacks each come
    // percent first, then period. Swapping them would silently send changes to the wrong action.
    ReBalancingConditionSection(
        modifier.background(Bit24Theme.colors.sectionBackground, RectangleShape).fillMaxWidth(),
        stringResource(R.string.rebalancing_condition),
        R.string.rebalancing_condition_tooltip,
        model.reBalancingConditionType,
        { onAction(CreateSmartReBalanceAction.OnReBalancingConditionTypeChange(it)) },
        RebalancePercentChangeType.values().toList(),
        RebalancePeriodTimeType.values().toList(),
        model.percentChangeType,
        model.periodTimeType,
        { onAction(CreateSmartReBalanceAction.OnPercentChangeTypeChange(it)) },
        { onAction(CreateSmartReBalanceAction.OnPeriodTimeTypeChange(it)) }
    )
}

@Composable
@Suppress("ktlint:standard:function-naming")
fun LazyItemScope.BaseMarketItem(
    modifier: Modifier,
    model: CreateSmartReBalanceUiModel,
    onAction: (CreateSmartReBalanceAction) -> Unit
) {
    // Base market choice is only enabled when the selected market is not a USDT one
    val isEnabled = model.marketDetails.data?.market?.coin?.symbol != "USDT"
    // If marketDetails data has not loaded, the safe-call chain yields null. Null is not "USDT",
    // so the selection stays enabled until a USDT market arrives.
    BaseMarketSelection(
        modifier.fillMaxWidth(),
        null,
        isEnabled,
        R.string.base_market_tip,
        model.baseMarketType,
        { onAction(CreateSmartReBalanceAction.OnBaseMarketChange(it)) }
    )
}

/**
 * Takes limits, slider percent and view states from the model and hands them all to
 * InvestmentAmountSection. Max click, typed amount, slider percent and info dismissal each map to
 * their own action.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun LazyItemScope.InvestmentAmountItem(
    modifier: Modifier,
    model: CreateSmartReBalanceUiModel,
    onAction: (CreateSmartReBalanceAction) -> Unit
) {
    val limits = model.investmentLimits
    val marketType = model.baseMarketType
    // A blank or whitespace-only balance becomes null, so the section gets null rather than an
    // empty string. Any other balance is grouped for display.
    val availableBalance = limits.availableBalance.takeIf { !it.isBlank() }?.formatWithGrouping()
    // The label and symbol both come from the base market type. Changing the base market therefore
    // changes how the amount is shown without any other input.
    InvestmentAmountSection(
        modifier,
        limits.investment,
        model.investmentAmount,
        model.balanceState.viewState,
        { onAction(CreateSmartReBalanceAction.OnMaxClick) },
        limits.isMaxEnabled,
        model.limitsState.viewState,
        limits.sliderPercent,
        { onAction(CreateSmartReBalanceAction.OnInvestmentChange(it)) },
        { onAction(CreateSmartReBalanceAction.OnInvestmentPercentChange(it)) },
        availableBalance,
        marketType.toLabel(),
        marketType.toSymbol(),
        model.infoState.infoType,
        { onAction(CreateSmartReBalanceAction.DismissInfo) }
    )
}

/**
 * Unlike the other items, this one takes the model before the modifier. It forwards three
 * callbacks: opening the token pool sheet, changing an asset's amount (asset plus text), and
 * removing an asset.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun LazyItemScope.AssetsRebalanceItem(
    model: CreateSmartReBalanceUiModel,
    modifier: Modifier,
    onAction: (CreateSmartReBalanceAction) -> Unit
) {
    AssetsRebalanceSection(
        modifier,
        model.userAssets,
        model.isAssetsLoading,
        { onAction(CreateSmartReBalanceAction.OnShowTokenPoolSheet) },
        { asset, amount -> onAction(CreateSmartReBalanceAction.OnAssetAmountChange(asset, amount)) },
        { onAction(CreateSmartReBalanceAction.OnAssetRemove(it)) }
    )
}

/**
 * The caller's modifier is applied only to the inner Row of the balance box, not to the outer
 * Column. The AnimatedVisibilityScope receiver is not used in the body.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun AnimatedVisibilityScope.UserAssetDetails(
    asset: SmartRebalanceUserAsset,
    onAmountChange: (SmartRebalanceUserAsset, String) -> Unit,
    modifier: Modifier
) {
    Column {
        // The amount field is always laid out left to right
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            UserAssetAmountField(asset = asset, onAmountChange = onAmountChange)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(bottom = dimens.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The minimum order amount goes through truncateDecimals with the asset precision,
            // then formatWithGrouping, then truncateDecimals again with 0. If precision is not an
            // integer string, for example "abc", toIntOrNull gives null and 0 is used instead.
            Bit24ProText(
                text = stringResource(
                    R.string.min_order_amount_for_user_asset_investment,
                    truncateDecimals(
                        0,
                        truncateDecimals(asset.precision.toIntOrNull() ?: 0, asset.minOrderAmount).formatWithGrouping()
                    ),
                    asset.assetSymbol
                ),
                style = typography.bodyS,
                color = Bit24Theme.colors.textSecondary
            )
        }
        // A card-coloured box with a fixed row height holds the available balance line. Bottom
        // padding separates it from the next asset.
        Box(
            modifier = Modifier
                .padding(bottom = dimens.medium)
                .fillMaxWidth()
                .height(dimens.rowHeight)
                .background(Bit24Theme.colors.cardBackground, RectangleShape)
        ) {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The available balance goes through the same truncate, group and truncate steps
                // as the minimum order amount. It is centred and drawn in the primary text colour
                // instead of the secondary one.
                Bit24ProText(
                    text = stringResource(
                        R.string.available_balance_for_user_asset,
                        truncateDecimals(
                            0,
                            truncateDecimals(asset.precision.toIntOrNull() ?: 0, asset.availableBalance).formatWithGrouping()
                        ),
                        asset.assetSymbol
                    ),
                    style = typography.bodyS,
                    color = Bit24Theme.colors.textPrimary
                )
            }
        }
    }
}
