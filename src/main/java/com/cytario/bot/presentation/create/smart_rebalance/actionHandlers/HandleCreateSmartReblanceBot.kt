/*
 * Validates the smart rebalance creation form and, if it passes, sends a create request and
 * updates the UI from its result. A logged-out user is sent to mobile authentication first. After
 * that, the checks for the chosen mode (market or asset), the distribution flags, the profit and
 * loss limits and the per-market 5% minimum all run. Each failing check writes its error into one
 * working copy of the model and sets a shared flag, so all errors show at once and nothing is
 * sent. A valid form becomes a request, and collecting the use case's flow sets the button's
 * loading state, the field errors or the created dialog.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.component.models.toDisplayName
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.bot.presentation.create.smart_rebalance.components.toApiValue
import com.cytario.core.domain.UiText
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.key
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.CreateSmartRebalanceBotRequest
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceSelectedMarketItem
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.toPercentChangeValue
import com.cytario.services.bot.domain.usecase.smart_rebalance.CreateSmartRebalanceBotUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import ir.myter.bit24.R
import java.math.BigDecimal

/**
 * Every input is read from uiState.uiModel; the action itself is only handed to collectFlow. The
 * request always carries the loss and profit values as plain strings (no exponent notation). It
 * carries the limit type key only when limits are enabled, and the mode code is 2 for markets and
 * 1 for assets.
 */
internal fun CreateSmartReBalanceViewModel.handleCreateBot(
    action: CreateSmartReBalanceUiAction.CreateBot,
    createSmartRebalanceBotUseCase: CreateSmartRebalanceBotUseCase,
) {
    // With no UI model the action is dropped without an error or navigation. The loading state
    // later copies this snapshot, while the success path reads the newest model.
    val currentState = uiState.uiModel ?: return
    // Capture fields safely
    val selectedAssets = currentState.selectedAssets
    val selectedMarkets = currentState.selectedMarkets
    val selectedQuoteCoin = currentState.selectedQuoteCoin
    val limits = currentState.investmentAndAmountLimits
    // Login is checked before any validation, so a logged-out user goes to mobile authentication
    // without seeing form errors.
    if (!currentState.generalStates.isUserLoggedIn) {
        emitLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
        return
    }
    // The right side of the investment/portfolio switcher is market mode; any other side takes the
    // asset mode checks and the asset request shape.
    val isMarketSelected =
        currentState.investmentPortfolioSwitcherType == TextSwitcherSide.Right

    // --- Parse all amounts ---
    val enteredAmountStr =
        if (isMarketSelected) limits.investmentAmountString else limits.allAssetsInvestmentValue
    // Every amount goes through the same parser with 7 as the scale argument. The checks below
    // compared against BigDecimal.ZERO with ==, which also compares scale, so a parsed zero
    // (0.0000000) never matched: an empty amount or limit went through as set (mended: signum).
    val enteredAmount = ConversionUtil.parseBigDecimal(enteredAmountStr, 7, false)

    // The raw string is kept because the minimum-amount message shows it with grouping, as
    // entered, rather than the parsed value.
    val minInvestmentAmountStr = limits.investmentMinAmount
    val minInvestmentAmount =
        ConversionUtil.parseBigDecimal(minInvestmentAmountStr, 7, false)

    // The ceiling is the user's balance of the quote coin, not a limit configured for the bot.
    val maxInvestmentAmountStr = currentState.userAssets.userBalance
    val maxInvestmentAmount = ConversionUtil.parseBigDecimal(maxInvestmentAmountStr, 7, false)

    // --- Parse P&L limits ---
    val profitAndLossLimitType = limits.profitAndLossLimitType
    val profitAndLossLimitEnable = limits.profitAndLossLimitEnable
    val profitLimitValue = ConversionUtil.parseBigDecimal(limits.profitLimitValueString, 7, false)
    val lossLimitValue = ConversionUtil.parseBigDecimal(limits.lossLimitValueString, 7, false)

    // This is the working copy that each failing check copies forward. It starts from the same
    // model as currentState and is published only if a check fails.
    var updatedUi: CreateSmartReBalanceUiModel? = uiState.uiModel
    var hasError = false

    // ---------------------------
    // 1. Market mode checks
    // ---------------------------
    if (isMarketSelected) {
        // a) Enough funds?
        if (enteredAmount > maxInvestmentAmount) {
            // This message is formatted with the maximum amount, the available balance.
            updatedUi = updatedUi?.copy(
                errorHandling = updatedUi.errorHandling.copy(
                    investmentAmountError = InfoType.Error(
                        UiText.StringResource(
                            R.string.bots_max_investment_amount_error,
                            maxInvestmentAmount.toPlainString().formatWithGrouping()
                        )
                    )
                )
            )
            hasError = true
        }
        // b) At least one market?
        if (selectedMarkets.isEmpty()) {
            // This also clears the asset-selection flag, so only the market error shows.
            updatedUi = updatedUi?.copy(
                minimumSelectedMarketError = true,
                minimumSelectedAssetsError = false,
            )
            hasError = true
        }
        // c) Non-zero?
        if (enteredAmount.signum() == 0) {
            updatedUi = updatedUi?.copy(
                errorHandling = updatedUi.errorHandling.copy(
                    investmentAmountError = InfoType.Error(
                        UiText.StringResource(R.string.investment_amount_empty_error)
                    )
                )
            )
            hasError = true
        } else if (minInvestmentAmount.signum() != 0 && enteredAmount.isLessThan(minInvestmentAmount)) {
            updatedUi = updatedUi?.copy(
                errorHandling = updatedUi.errorHandling.copy(
                    investmentAmountError = InfoType.Error(
                        UiText.StringResource(
                            R.string.bots_spot_grid_min_investment_amount_error,
                            minInvestmentAmountStr.formatWithGrouping(),
                            selectedQuoteCoin.toDisplayName()
                        )
                    )
                )
            )
            hasError = true
        }
    } else { // --- Asset mode ---
        // a) At least one asset?
        if (selectedAssets.isEmpty()) {
            // Asset mode has no balance check, and its amount comes from allAssetsInvestmentValue
            // rather than investmentAmountString.
            updatedUi = updatedUi?.copy(
                minimumSelectedAssetsError = true,
                minimumSelectedMarketError = false,
            )
            hasError = true
        }
        // b) Above the minimum investment?
        if (minInvestmentAmount.signum() != 0 && !enteredAmount.isGreaterThan(minInvestmentAmount)) {
            updatedUi = updatedUi?.copy(
                errorHandling = updatedUi.errorHandling.copy(
                    assetsInvestmentValueError = InfoType.Error(
                        UiText.StringResource(
                            R.string.bots_spot_grid_min_investment_amount_error,
                            minInvestmentAmountStr.formatWithGrouping(),
                            selectedQuoteCoin.toDisplayName()
                        )
                    )
                )
            )
            hasError = true
        }
    }

    // ---------------------------
    // 2. Distribution percent checks
    // ---------------------------
    if (currentState.showMaxSelectPercentError || currentState.showMinSelectPercentError) {
        // These flags are set elsewhere; here they only block submission and add nothing to the
        // model.
        hasError = true
    }

    // ---------------------------
    // 3. Profit/Loss validation
    // ---------------------------
    if (profitAndLossLimitEnable && (
                profitAndLossLimitType == BotLimitType.PRICE
                        || profitAndLossLimitType == BotLimitType.PERCENT
                )
    ) {
        // A zero value stands for an unset limit. If both are zero, both fields get an error; if
        // only one is zero, just that side's checks below are skipped.
        val allEmpty =
            profitLimitValue.signum() == 0 && lossLimitValue.signum() == 0
        if (allEmpty) {
            updatedUi = updatedUi?.copy(
                errorHandling = updatedUi.errorHandling.copy(
                    profitLimitError = InfoType.Error(UiText.StringResource(R.string.profit_empty_message)),
                    lossLimitError = InfoType.Error(UiText.StringResource(R.string.loss_empty_message))
                )
            )
            hasError = true
        } else {
            if (profitAndLossLimitType == BotLimitType.PRICE) {
                // Price limits are compared with the total entered amount, not a market price.
                // With 1000 entered, a profit of 1200 and a loss of 800 pass, while a profit of
                // 900 or a loss of 1100 fail.
                if (!profitLimitValue.isGreaterThan(enteredAmount)
                    && profitLimitValue.signum() != 0) {
                    updatedUi = updatedUi?.copy(
                        errorHandling = updatedUi.errorHandling.copy(
                            profitLimitError = InfoType.Error(UiText.StringResource(R.string.profit_error_message))
                        )
                    )
                    hasError = true
                }
                if (!lossLimitValue.isLessThan(enteredAmount)
                    && lossLimitValue.signum() != 0) {
                    updatedUi = updatedUi?.copy(
                        errorHandling = updatedUi.errorHandling.copy(
                            lossLimitError = InfoType.Error(UiText.StringResource(R.string.loss_error_message))
                        )
                    )
                    hasError = true
                }
            }
            if (profitAndLossLimitType == BotLimitType.PERCENT) {
                // Percent limits must lie in 0.1 to 99 inclusive by compareTo: 99 and 0.1 pass,
                // 99.5 and 0.05 fail.
                if ((profitLimitValue > BigDecimal("99") || profitLimitValue < BigDecimal("0.1"))
                    && profitLimitValue.signum() != 0) {
                    updatedUi = updatedUi?.copy(
                        errorHandling = updatedUi.errorHandling.copy(
                            profitLimitError = InfoType.Error(UiText.StringResource(R.string.profit_percent_range_message))
                        )
                    )
                    hasError = true
                }
                // This is the same range rule for the loss side, with its own message.
                if ((lossLimitValue > BigDecimal("99") || lossLimitValue < BigDecimal("0.1"))
                    && lossLimitValue.signum() != 0) {
                    updatedUi = updatedUi?.copy(
                        errorHandling = updatedUi.errorHandling.copy(
                            lossLimitError = InfoType.Error(UiText.StringResource(R.string.loss_percent_range_message))
                        )
                    )
                    hasError = true
                }
            }
        }
    }

    // ---------------------------
    // 4. Market Distribution percent rules
    // ---------------------------
    val maxAllowedErrorMarketDistribution = isMarketSelected && selectedMarkets.any {
        // In market mode, any market below 5% blocks submission, and no message is attached. An
        // unparsable percent presumably comes back as zero, so it also blocks.
        ConversionUtil.parseBigDecimal(it.customReBalancePercent, 7, false) < BigDecimal(5)
    }
    if (maxAllowedErrorMarketDistribution) {
        hasError = true
    }

    // ---------------------------
    // Return UI if errors exist
    // ---------------------------
    if (hasError) {
        // Errors are published only here, after every check has run, so one tap marks all failing
        // fields together.
        updateUiModel(updatedUi)
        return
    }

    // Each item carries either a percent or an amount, never both, depending on mode. The list
    // ends up as the request's last argument, copied into an ArrayList.
    val selectedMarket: List<SmartRebalanceSelectedMarketItem> =
        if (isMarketSelected) {
            selectedMarkets.map {
                // A market with no base coin falls back to an empty symbol. The percent passes
                // through parseIntSafe, so it is sent as integer text.
                SmartRebalanceSelectedMarketItem(
                    symbol = it.baseCoin?.symbol ?: "",
                    percent = ConversionUtil.parseIntSafe(it.customReBalancePercent)
                        .toString(),
                    amount = null
                )
            }
        } else {
            selectedAssets.map {
                // Asset items send their customInvestmentAmount as text and a null percent.
                SmartRebalanceSelectedMarketItem(
                    symbol = it.coinSymbol,
                    percent = null,
                    amount = it.customInvestmentAmount.toString()
                )
            }
        }
    // ---------------------------
    // 5. Build request
    // ---------------------------
    val request = CreateSmartRebalanceBotRequest(
        selectedQuoteCoin.toLabel(),
        enteredAmount,
        if (isMarketSelected) 2 else 1,
        currentState.activePercentChips.toPercentChangeValue(),
        currentState.activeTimeChips.value,
        currentState.selectedReBalanceCondition.toApiValue(),
        if (profitAndLossLimitEnable) profitAndLossLimitType.key else null,
        lossLimitValue.toPlainString(),
        profitLimitValue.toPlainString(),
        null,
        ArrayList(selectedMarket)
    )

    // ---------------------------
    // 6. Execute UseCase
    // ---------------------------
    // While the request runs the create button shows its loading state; the server's field
    // errors are shown under their fields, and a created bot opens the created dialog.
    collectFlow(
        flow = createSmartRebalanceBotUseCase(request),
        onLoading = {
            setState(StickyState.Success(currentState.copy(generalStates = currentState.generalStates.copy(createButtonViewState = ViewState.Loading))))
        },
        action = action,
        showLoading = false,
        onError = { error ->
            setState(StickyState.Success(applyErrorsToUiModel(error.errors)))
        },
        onSuccess = {
            uiState.uiModel?.let { setState(StickyState.Success(it.copy(generalStates = it.generalStates.copy(createButtonViewState = ViewState.Content)))) }
            onAction(CreateSmartReBalanceUiAction.ShowBotCreatedDialog)
        }
    )
}
