/*
 * Validates the infinity grid creation form and sends the create request only when every check
 * passes, then shows the request's progress in the UI state. It reads the current ui model once
 * and parses each text field to BigDecimal through ConversionUtil. Each failed check writes its
 * error into a copy of the model's errorHandling, so all errors show at once instead of stopping
 * at the first. The collected model is published once, before any request. The create call runs
 * through executeFlow, whose start, success and error callbacks each read the latest ui state
 * again and update the button state.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled
import com.cytario.services.bot.domain.entity.bots.key
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.services.bot.domain.usecase.inifinity_grid.CreateInfinityGridBotUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isLessThan

import ir.myter.bit24.R

import java.math.BigDecimal

fun CreateInfinityGridViewModel.handleCreateInfinityGridBot(
    action: CreateInfinityGridBotUiAction,
    createInfinityGridBotUseCase: CreateInfinityGridBotUseCase
) {
    // Nothing happens while there is no ui model; inside apply, the model's properties are read
    // directly.
    uiState.value.uiModel?.apply {
        val marketInfo = marketInformation
        val investmentAndAmountLimits = investmentAndAmountLimits
        if (!generalStates.isUserLoggedIn)
            // A logged-out user is sent to the mobile login route and no validation runs; the
            // trailing let turns the result into Unit so that return@apply type-checks.
            return@apply setState(
                LooseState.Navigation(
                    NavRoutes.AuthenticationNav.Mobile
                )
            ).let { }
        val profitStopLimitEnable = investmentAndAmountLimits.profitAndLossLimitEnable
        val entryPriceSettingEnable = investmentAndAmountLimits.entryAmountSettingEnable
        val minAmountLimit =
            ConversionUtil.parseBigDecimal(investmentAndAmountLimits.minAmountLimitString)
        val price =
            ConversionUtil.parseBigDecimal(marketInfo.marketDetails?.market?.price)
        val entryPrice =
            ConversionUtil.parseBigDecimal(investmentAndAmountLimits.entryAmountString)
        val eachGridProfit =
            ConversionUtil.parseBigDecimal(investmentAndAmountLimits.eachGridProfitPercent)
        val investmentAmount =
            ConversionUtil.parseBigDecimal(investmentAndAmountLimits.investmentAmountString)
        val investmentMinAmount =
            ConversionUtil.parseBigDecimal(investmentAndAmountLimits.investmentMinAmount)
        val userAvailableBalance = ConversionUtil.parseBigDecimal(userAssets.userBalance)
        val selectedStopType = investmentAndAmountLimits.profitAndLossLimitType
        val lossAmount =
            ConversionUtil.parseBigDecimal(investmentAndAmountLimits.lossLimitValueString)
        // The reference price for loss limits is the entry price when one was typed, otherwise the
        // market price; for example, entry 0 with market 2500 gives 2500, and entry 2400 gives
        // 2400.
        val currentPrice = if (entryPrice.signum() == 0)
            price
        else
            entryPrice
        // updatedUiModel starts as the current model and is replaced by a new copy at each failed
        // check; hasValidationError records whether any check failed.
        var updatedUiModel = uiState.value.uiModel
        var hasValidationError = false

        // Zero is compared by value (signum): the parsed amounts carry a scale, so equals with
        // BigDecimal.ZERO never held and no empty field was caught (mended).
        if (minAmountLimit.signum() == 0) {
            updatedUiModel = updatedUiModel?.copy(
                errorHandling = updatedUiModel.errorHandling.copy(
                    minAmountLimitError = InfoType.Error(
                        UiText.StringResource(R.string.minimum_field_empty_error)
                    )
                )
            )
            hasValidationError = true
        }

        // The message formats the available balance.
        if (investmentAmount > userAvailableBalance) {
            updatedUiModel = updatedUiModel?.copy(
                errorHandling = updatedUiModel.errorHandling.copy(
                    investmentAmountError = InfoType.Error(
                        UiText.StringResource(
                            R.string.bots_max_investment_amount_error,
                            userAvailableBalance.toPlainString()?.formatWithGrouping()
                        )
                    )
                )
            )
            hasValidationError = true
        }

        // This check runs after the balance check and writes the same investmentAmountError field,
        // so an empty or below-minimum amount replaces the balance message, while an amount that
        // passes both keeps it.
        if (investmentAmount.signum() == 0) {
            updatedUiModel = updatedUiModel?.copy(
                errorHandling = updatedUiModel.errorHandling.copy(
                    investmentAmountError = InfoType.Error(
                        UiText.StringResource(R.string.investment_amount_empty_error)
                    )
                )
            )
            hasValidationError = true
        } else if (investmentAmount.isLessThan(investmentMinAmount)) {
            updatedUiModel = updatedUiModel?.copy(
                errorHandling = updatedUiModel.errorHandling.copy(
                    investmentAmountError = InfoType.Error(
                        UiText.StringResource(
                            R.string.min_investment_error,
                            investmentMinAmount.toPlainString(),
                            marketInfo.coinName
                        )
                    )
                )
            )
            hasValidationError = true
        }

        if (eachGridProfit.signum() == 0) {
            updatedUiModel = updatedUiModel?.copy(
                errorHandling = updatedUiModel.errorHandling.copy(
                    eachGridProfitError = InfoType.Error(
                        UiText.StringResource(R.string.each_grid_profit_empty_error)
                    )
                )
            )
            hasValidationError = true
        } else {
            val maxRefProfit = BigDecimal("10")
            val minRefProfit = BigDecimal("0.2")

            // The allowed per-grid profit is 0.2 to 10 inclusive, because compareTo ignores scale;
            // 0.2 and 10.00 pass, while 0.19 and 10.01 fail.
            if (eachGridProfit > maxRefProfit || eachGridProfit < minRefProfit) {
                updatedUiModel = updatedUiModel?.copy(
                    errorHandling = updatedUiModel.errorHandling.copy(
                        eachGridProfitError = InfoType.Error(
                            UiText.StringResource(R.string.each_grid_profit_range_error)
                        )
                    )
                )
                hasValidationError = true
            }
        }

        // A non-zero entry price is required only when the entry price setting is switched on.
        if (entryPriceSettingEnable && entryPrice.signum() == 0) {
            updatedUiModel = updatedUiModel?.copy(
                errorHandling = updatedUiModel.errorHandling.copy(
                    entryPriceError = InfoType.Error(
                        UiText.StringResource(R.string.activation_price_empty_error)
                    )
                )
            )
            hasValidationError = true
        }

        // Loss limits are checked only when profit and loss limits are enabled, and a zero loss
        // value counts as empty for every limit type.
        if (profitStopLimitEnable) {
            if (lossAmount.signum() == 0) {
                updatedUiModel = updatedUiModel?.copy(
                    errorHandling = updatedUiModel.errorHandling.copy(
                        lossLimitError = InfoType.Error(
                            UiText.StringResource(R.string.loss_empty_message)
                        )
                    )
                )
                hasValidationError = true
            } else
                when (selectedStopType) {
                    BotLimitType.PRICE -> {
                        // In price mode the loss price must be strictly below both the minimum
                        // amount limit and the reference price; with a limit of 2000 and a price
                        // of 2500, 1800 passes, while 2000 or 2100 fail.
                        if (!(lossAmount.isLessThan(minAmountLimit) &&
                                    lossAmount.isLessThan(currentPrice))
                        ) {
                            // The message names the entry price when one was given, otherwise the
                            // market price, matching how currentPrice was chosen.
                            val msg = when {
                                entryPrice.signum() != 0 -> {
                                    UiText.StringResource(R.string.loss_limit_lowest_price_and_entry_price_error)
                                }

                                else -> {
                                    UiText.StringResource(R.string.loss_limit_lowest_price_and_market_price_error)
                                }
                            }

                            updatedUiModel = updatedUiModel?.copy(
                                errorHandling = updatedUiModel.errorHandling.copy(
                                    lossLimitError = InfoType.Error(msg)
                                )
                            )
                            hasValidationError = true
                        }
                    }

                    BotLimitType.PERCENT -> {
                        val maxLossPercent = BigDecimal("99")
                        val minLossPercent = BigDecimal("0.1")

                        // The allowed loss percent is 0.1 to 99 inclusive; only a percent inside
                        // that range goes on to the derived-limit check below.
                        if (lossAmount.signum() != 0 &&
                            (lossAmount > maxLossPercent || lossAmount < minLossPercent)
                        ) {
                            updatedUiModel = updatedUiModel?.copy(
                                errorHandling = updatedUiModel.errorHandling.copy(
                                    lossLimitError = InfoType.Error(
                                        UiText.StringResource(R.string.loss_percent_range_message)
                                    )
                                )
                            )
                            hasValidationError = true

                        } else {
                            // Worked example: a minimum amount limit of 2000 with a 5 percent loss
                            // gives 2000 × (1 − 0.05) = 1900. The percent is divided by 100 by
                            // moving the decimal point, so finer percentages such as 0.1 keep
                            // their exact value.
                            val calculatedMinLimit =
                                minAmountLimit.multiply(
                                    BigDecimal.ONE.subtract(
                                        lossAmount.movePointLeft(
                                            2
                                        )
                                    )
                                )

                            // With a positive limit and a percent in range, the first condition
                            // holds, so the second decides: a limit of 3000 with a reference price
                            // of 2500 and a 10 percent loss gives 2700, which is not below 2500,
                            // so the check fails.
                            val isValidLossPercent = calculatedMinLimit.isLessThan(minAmountLimit) &&
                                    calculatedMinLimit.isLessThan(currentPrice)

                            if (!isValidLossPercent) {
                                // The message is chosen the same way as in price mode, by whether
                                // an entry price was typed.
                                val msg = when {
                                    entryPrice.signum() == 0 ->
                                        R.string.loss_limit_lowest_price_and_market_price_error

                                    entryPrice.signum() != 0 ->
                                        R.string.loss_limit_lowest_price_and_entry_price_error

                                    else -> null
                                }

                                updatedUiModel = updatedUiModel?.copy(
                                    errorHandling = updatedUiModel.errorHandling.copy(
                                        lossLimitError = InfoType.Error(
                                            UiText.StringResource(msg!!)
                                        )
                                    )
                                )
                                hasValidationError = true
                            }
                        }
                    }

                    // No limit type needs no extra check beyond the non-zero loss value.
                    BotLimitType.NOT_SET -> {

                    }
                }
        }
        // Publishing here puts the errors, or the unchanged model, on screen before any request;
        // the later callbacks read uiState again and so start from this model.
        setState(StickyState.Success(updatedUiModel))
        if (!hasValidationError) {
            val botSymbol = marketInfo.tetherSymbol
            val quoteCurrency = marketInfo.quoteCurrency
            val investment = investmentAmount.toPlainString()
            val limitTypeString =
                (if (profitStopLimitEnable) selectedStopType.key else null).toString()
            // The loss value and entry amount are sent only when their settings are enabled, and
            // are null otherwise.
            val lossAmountString = if (profitStopLimitEnable) lossAmount.toPlainString() else null
            val entryPriceAmountString =
                if (entryPriceSettingEnable) entryPrice.toPlainString() else null
            // The per-grid percent is sent exactly as typed, while the other amounts are
            // re-rendered with BigDecimal.toPlainString.
            val eachGridProfitPercentString =
                investmentAndAmountLimits.eachGridProfitPercent
            val minAmountLimitString = minAmountLimit.toPlainString()
            // Whether an entry price was typed is reported apart from entryPriceAmount, so a
            // non-zero entry price counts as entered even when its setting is off.
            val entryPriceString = if (entryPrice.signum() != 0)
                EntryPriceFilled.ENTERED.value
            else
                EntryPriceFilled.NOT_ENTERED.value

            // startPrice carries the stored profitable bot id as a Long, or null when there is
            // none or it is not numeric.
            executeFlow(createInfinityGridBotUseCase(
                entryPriceFilled = entryPriceString,
                startPrice = generalStates.profitableBotId?.toLongOrNull(),
                botSymbol = botSymbol,
                quoteCurrency = quoteCurrency,
                minAmountLimit = minAmountLimitString,
                investmentLimit = investment,
                limitType = limitTypeString,
                lossAmount = lossAmountString,
                eachGridProfitPercent = eachGridProfitPercentString,
                entryPriceAmount = entryPriceAmountString
            ), action = action, doOnStartLoading = {
                uiState.value.uiModel?.let {
                    // Shows the generating indicator on the create button.
                    setState(StickyState.Success(it.copy(generalStates = it.generalStates.copy(createButtonViewState = ViewState.Loading))))
                }
            }, doOnSuccess = { _, _ ->
                uiState.value.uiModel?.let {
                    // The created dialog shows; the balance shown locally is reduced by the
                    // investment so the screen reflects the spend without refetching.
                    setState(
                        StickyState.Success(
                            it.copy(
                                generalStates = it.generalStates.copy(
                                    showBotCreatedSuccessfullyDialog = true,
                                    createButtonViewState = ViewState.Content,
                                ), userAssets = it.userAssets.copy(
                                    userBalance = it.userAssets.userBalance?.let { balance ->
                                        ConversionUtil.parseBigDecimal(balance).subtract(investmentAmount).toPlainString()
                                    }
                                )
                            )
                        )
                    )
                }
            }, doOnError = { result, _ ->
                uiState.value.uiModel?.let {
                    // On failure the indicator is cleared before the error message is shown.
                    setState(StickyState.Success(it.copy(generalStates = it.generalStates.copy(createButtonViewState = ViewState.Content))))
                }
                setState(LooseState.ShowMessage(isError = true, message = result.message.orEmpty()))
            })
        }

    }
}
