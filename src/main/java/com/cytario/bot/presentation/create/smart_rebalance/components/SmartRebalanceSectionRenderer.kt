/*
 * Draws one part of the smart rebalance create form from the current CreateSmartReBalanceUiModel,
 * with the part fixed by the section number given at construction. Each call reads only its first
 * argument. That argument is cast to FlowRowScope for the two chip sections and to LazyItemScope
 * for all others, so the caller must pass the scope that matches the section. All user input is
 * routed back through the single onAction callback, wrapped in a listener or dispatcher built with
 * its own number. No state is kept between calls, and every value drawn is read fresh from
 * uiModel.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.ui.composable.CreateAndRankingTabSelectionListener
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.view.AdvanceSettingSection
import com.cytario.bot.presentation.create.view.InvestmentValueSection
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import ir.myter.bit24.R

// section picks which part of the create form is drawn: 0 market chips, 1 asset chips,
// 2 investment value, 3 advanced settings, anything else the submit button.
class SmartRebalanceSectionRenderer(
    val uiModel: CreateSmartReBalanceUiModel, val onAction: (Any?) -> Unit, val section: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * p2 and p3 are ignored. If the scope does not match the chosen section, the cast throws
     * ClassCastException before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (section) {
            0 -> (p1 as FlowRowScope).run {
                // Draws one chip per added market, in list order, and nothing when the list is
                // empty. Every chip gets the same fixed width from the current dimensions, so the
                // flow row wraps them at equal widths.
                uiModel.addedMarkets.forEach {
                    SelectedMarketChip(
                        modifier = Modifier.width(currentProDimensions().chipWidth), market = it,
                        onChipClicked = CreateAndRankingTabSelectionListener(
                            15,
                            onAction
                        )
                    )
                }
            }

            1 -> (p1 as FlowRowScope).run {
                // Works the same way as the market chips but over addedAssets, with its listener
                // built with 18 instead of 15.
                uiModel.addedAssets.forEach {
                    SelectedAssetChip(
                        modifier = Modifier.width(currentProDimensions().chipWidth),
                        asset = it,
                        onChipClicked = CreateAndRankingTabSelectionListener(
                            18,
                            onAction
                        )
                    )
                }
            }

            2 -> (p1 as LazyItemScope).run {
                // Start, top and end padding use sectionPadding, while the bottom uses
                // sectionBottomPadding. The loading flag comes from investmentMinAmountLoading,
                // and the error text comes from errorHandling.
                InvestmentValueSection(
                    modifier = Modifier
                        .background(Bit24Theme.currentColorSystem().sectionBackground, shape = RectangleShape)
                        .padding(
                            start = currentProDimensions().sectionPadding,
                            top = currentProDimensions().sectionPadding,
                            end = currentProDimensions().sectionPadding,
                            bottom = currentProDimensions().sectionBottomPadding,
                        ),
                    quoteCoinText = uiModel.selectedQuoteCoin.toLabel(),
                    investmentAmount = uiModel.investmentAndAmountLimits.allAssetsInvestmentValue,
                    fetchLoading = uiModel.investmentAndAmountLimits.investmentMinAmountLoading,
                    onInvestmentChange = CreateAndRankingTabSelectionListener(25, onAction),
                    investmentError = uiModel.errorHandling.assetsInvestmentValueError
                )
            }

            3 -> (p1 as LazyItemScope).run {
                // Only horizontal padding is applied here. When the limit type is PERCENT, the
                // final profit and loss fields show the computed finalProfitAmount and
                // finalLossAmount, and ifBlank turns a blank result into null. For any other type,
                // the entered profit or loss string is passed through unchanged. For example,
                // PERCENT with finalProfitAmount "" passes null, while another type with
                // profitLimitValueString "5" passes "5". isContent is true only when the viewState
                // is ViewState.Content.
                AdvanceSettingSection(
                    modifier = Modifier
                        .background(Bit24Theme.currentColorSystem().sectionBackground, shape = RectangleShape)
                        .padding(horizontal = currentProDimensions().sectionPadding),
                    quoteCoinText = uiModel.selectedQuoteCoin.toLabel(),
                    profitAndLossLimitType = uiModel.investmentAndAmountLimits.profitAndLossLimitType,
                    profitAndLossLimitEnable = uiModel.investmentAndAmountLimits.profitAndLossLimitEnable,
                    profitLimitValue = uiModel.investmentAndAmountLimits.profitLimitValueString,
                    lossLimitValue = uiModel.investmentAndAmountLimits.lossLimitValueString,
                    finalProfitPriceValue = if (uiModel.investmentAndAmountLimits.profitAndLossLimitType == BotLimitType.PERCENT) uiModel.investmentAndAmountLimits.finalProfitAmount.ifBlank { null } else uiModel.investmentAndAmountLimits.profitLimitValueString,
                    finalLossPriceValue = if (uiModel.investmentAndAmountLimits.profitAndLossLimitType == BotLimitType.PERCENT) uiModel.investmentAndAmountLimits.finalLossAmount.ifBlank { null } else uiModel.investmentAndAmountLimits.lossLimitValueString,
                    onFunctionSelected = ActionInvoker(4, onAction),
                    onProfitChange = CreateAndRankingTabSelectionListener(27, onAction),
                    onLossChange = CreateAndRankingTabSelectionListener(28, onAction),
                    onPriceTypeChange = CreateAndRankingTabSelectionListener(29, onAction),
                    profitPriceError = uiModel.errorHandling.profitLimitError,
                    lossPriceError = uiModel.errorHandling.lossLimitError,
                    isContent = uiModel.generalStates.viewState == ViewState.Content
                )
            }

            else -> (p1 as LazyItemScope).run {
                // Reached for every section outside 0 to 3, including negative numbers. The label
                // uses bots_create_bot when the user is logged in and loginOrRegister otherwise.
                // The button's loading state follows the general viewState, and its click handler
                // is given the whole uiModel together with onAction.
                ProNewButton(
                    modifier = Modifier
                        .background(Bit24Theme.currentColorSystem().sectionBackground, shape = RectangleShape)
                        .padding(
                            start = currentProDimensions().sectionPadding,
                            top = currentProDimensions().sectionPadding,
                            end = currentProDimensions().sectionPadding,
                            bottom = currentProDimensions().sectionPadding,
                        )
                        .fillMaxWidth(1f),
                    size = ButtonSize.Large,
                    text = stringResource(if (uiModel.generalStates.isLoggedIn) R.string.bots_create_bot else R.string.loginOrRegister),
                    loadingState = uiModel.generalStates.viewState,
                    onClick = ActionDispatchLambda(
                        1,
                        uiModel,
                        onAction
                    )
                )
            }
        }
    }
}
