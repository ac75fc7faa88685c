/*
 * Validates the spot grid creation form held in the view model's UI state and, if every check
 * passes, submits it to the create use case. A user who is not logged in is sent to the mobile
 * authentication route before any check runs. The form's string fields are parsed into numbers,
 * and each check that fails records an error in a copy of the UI model. Errors build up across
 * checks. The model is published once with all errors, and the use case is called only when no
 * check failed. Server errors and the success dialog reach the state through the executeFlow
 * callbacks.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.key
import com.cytario.services.bot.domain.usecase.spot_grid.CreateSpotGridBotUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import ir.myter.bit24.R
import java.math.BigDecimal

/**
 * The action is forwarded to executeFlow with the create request. Validation itself reads only the
 * current UI model, so calling this before the model is loaded does nothing.
 */
internal fun CreateSpotGridBotsViewModel.handleCreateSpotGridBot(
    action: CreateSpotGridBotUiAction,
    createSpotGridBotUseCase: CreateSpotGridBotUseCase
) {
    // Read latest UI model; if it's not ready, abort early
    val latestModel = uiState.value.uiModel ?: return

    val marketInformation = latestModel.marketInformation
    val limits = latestModel.investmentAndAmountLimits

    // Check authentication first
    if (!latestModel.generalStates.isUserLoggedIn) {
        // Returning here means no field errors are published and nothing is submitted for a
        // logged-out user.
        setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
        return
    }

    val minAmountLimit = limits.minAmountLimit
    val spotEntryEnabled = limits.entryAmountSettingEnable
    val spotLimitEnabled = limits.profitAndLossLimitEnable

    val maxAmountLimit = limits.maxAmountLimit

    // The empty checks below test signum() == 0, so a limit parsed as zero is treated the same as
    // an empty field.
    val minimumAmount =
        ConversionUtil.parseBigDecimal(minAmountLimit)
    val maximumAmount =
        ConversionUtil.parseBigDecimal(maxAmountLimit)
    // This market price is the reference price for the limit checks whenever no entry price is
    // set.
    val market = ConversionUtil.parseBigDecimal(marketInformation.marketDetails?.market?.price)
    // A count of 0 gets the empty error, and any other count outside 1..100 (for example 150 or
    // -3) gets the range error.
    val gridCount = ConversionUtil.parseIntSafe(limits.gridCount)
    val investmentAmount =
        ConversionUtil.parseBigDecimal(limits.investmentAmount)
    // The balance is the ceiling for the investment amount and is shown grouped in that error's
    // message.
    val balance = ConversionUtil.parseBigDecimal(latestModel.userAssets.userBalance)
    val investmentMinAmount =
        ConversionUtil.parseBigDecimal(limits.investmentMinAmount)

    val entryPrice =
        ConversionUtil.parseBigDecimal(limits.entryAmount)


    val lossLimitType = limits.profitAndLossLimitType
    val profitLimitValue = ConversionUtil.parseBigDecimal(limits.profitLimitValue)
    val lossLimitValue = ConversionUtil.parseBigDecimal(limits.lossLimitValue)

    // Work on the freshest model to apply field-level errors accumulatively
    var workingModel = uiState.value.uiModel

    // A zero entry price counts as not set. For example, with entry 0 and market 250, the limits
    // are compared with 250; with entry 240, they are compared with 240.
    val activationPriceBigDecimal =
        if (entryPrice.signum() == 0) null else entryPrice

    val marketOrActivation = activationPriceBigDecimal ?: market
    // Every failed check sets this flag. The model is still published either way, and only the
    // flag decides whether the bot is created.
    var hasError = false

    // Validate minimum amount
    if (minimumAmount.signum() == 0) {
        // Errors are written through workingModel?.copy, so if the model is null, the checks still
        // set hasError but record nothing.
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = (workingModel.errorHandling).copy(
                minAmountLimitError = InfoType.Error(UiText.StringResource(
                        R.string.minimum_field_empty_error
                    )
                )
            )
        )
    }



    // Validate investment provided vs. balance
    if (investmentAmount > balance) {
        // The investment checks further down write the same investmentAmountError, so their
        // message replaces this one when both fail.
        hasError = true
        val formattedBalance = balance.toPlainString().formatWithGrouping()
        workingModel = workingModel?.copy(
            errorHandling = (workingModel.errorHandling).copy(
                investmentAmountError = InfoType.Error(UiText.StringResource(
                        R.string.bots_max_investment_amount_error,
                        formattedBalance
                    )
                )
            )
        )
    }

    // Validate maximum amount
    if (maximumAmount.signum() == 0) {
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = workingModel.errorHandling.copy(
                maxAmountLimitError = InfoType.Error(UiText.StringResource(
                        R.string.maximum_field_empty_error
                    )
                )
            )
        )
    } else if (maximumAmount <= minimumAmount) {
        // The range must have width, so the maximum must exceed the minimum. For example, min 100
        // with max 100 fails here.
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = (workingModel.errorHandling).copy(
                maxAmountLimitError = InfoType.Error(UiText.StringResource(
                        R.string.bots_spot_grid_max_amount_error
                    )
                )
            )
        )
    }

    // Validate investment amount entered
    if (investmentAmount.signum() == 0) {
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = workingModel.errorHandling.copy(
                investmentAmountError = InfoType.Error(UiText.StringResource(
                        R.string.investment_amount_empty_error
                    )
                )
            )
        )
    } else if (investmentAmount.isLessThan(investmentMinAmount)) {
        // For example, with investment 5, balance 3 and minimum 10, the balance error set above is
        // replaced by this minimum error naming the base coin.
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = workingModel.errorHandling.copy(
                investmentAmountError = InfoType.Error(UiText.StringResource(
                        R.string.min_investment_error,
                        investmentMinAmount.toPlainString(),
                        marketInformation.baseCoinCode
                    )
                )
            )
        )
    }

    // Validate grid count
    if (gridCount == 0) {
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = workingModel.errorHandling.copy(
                gridCountServerError = InfoType.Error(UiText.StringResource(
                        R.string.grid_count_empty_error
                    )
                )
            )
        )
    } else if (gridCount !in 1..100) {
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = workingModel.errorHandling.copy(
                gridCountServerError = InfoType.Error(UiText.StringResource(
                        R.string.bots_spot_grid_grid_count_error
                    )
                )
            )
        )
    }

    // Validate entry price when it is enabled
    if (spotEntryEnabled && entryPrice.signum() == 0) {
        // This only applies when entry is enabled. A disabled entry price is not checked, though a
        // nonzero value still replaces the market price in the limit checks.
        hasError = true
        workingModel = workingModel?.copy(
            errorHandling = workingModel.errorHandling.copy(
                entryPriceError = InfoType.Error(UiText.StringResource(
                        R.string.activation_price_empty_error
                    )
                )
            )
        )
    }

    // Validate loss/profit limits
    if (spotLimitEnabled) {
        when {
            // Only both limits being zero counts as empty. Below, each limit that equals
            // BigDecimal.ZERO skips its own checks, so setting just one limit is allowed.
            profitLimitValue.signum() == 0 && lossLimitValue.signum() == 0 -> {
                hasError = true
                workingModel = workingModel?.copy(
                    errorHandling = (workingModel.errorHandling).copy(
                        profitLimitError = InfoType.Error(UiText.StringResource(
                                R.string.profit_empty_message
                            )
                        ),
                        lossLimitError = InfoType.Error(UiText.StringResource(
                                R.string.loss_empty_message
                            )
                        )
                    )
                )
            }

            else -> {
                when (lossLimitType) {
                    BotLimitType.PERCENT -> {
                        // In percent mode the limits are turned into prices relative to the grid
                        // edges. For example, min 100 with loss 5 gives 100 - 500/100 = 95, and
                        // max 200 with profit 10 gives 200 + 2000/100 = 220.
                        val lowest =
                            minimumAmount - (lossLimitValue * minimumAmount).divideSafely(BigDecimal(100), 2)
                        val highest =
                            maximumAmount + (profitLimitValue * maximumAmount).divideSafely(BigDecimal(100), 2)

                        // The range check takes priority, and the price check runs only if it
                        // passes. For example, a profit of 150 or 0.05 gets the range message.
                        if (profitLimitValue != BigDecimal.ZERO &&
                            (profitLimitValue > BigDecimal("99") || profitLimitValue < BigDecimal("0.1"))
                        ) {
                            hasError = true
                            workingModel = workingModel?.copy(
                                errorHandling = (workingModel.errorHandling).copy(
                                    profitLimitError = InfoType.Error(UiText.StringResource(
                                            R.string.profit_percent_range_message
                                        )
                                    )
                                )
                            )
                        } else if (profitLimitValue != BigDecimal.ZERO &&
                            (!highest.isGreaterThan(maximumAmount) || !highest.isGreaterThan(marketOrActivation))
                        ) {
                            // A positive percent already puts highest above max, so the market or
                            // entry price decides here. For example, highest 220 with a market
                            // price of 230 fails. The message names the entry price when one is
                            // set, otherwise the market price.
                            hasError = true
                            workingModel = workingModel?.copy(
                                errorHandling = (workingModel.errorHandling).copy(
                                    profitLimitError = InfoType.Error(if (entryPrice != BigDecimal.ZERO) UiText.StringResource(
                                        R.string.profit_limit_highest_price_and_entry_price_error
                                    ) else UiText.StringResource(R.string.profit_limit_highest_price_and_market_price_error))
                                )
                            )
                        }

                        // Loss percents use the same 0.1 to 99 range, and the price check runs
                        // only when this one passes.
                        if (lossLimitValue != BigDecimal.ZERO && (lossLimitValue > BigDecimal("99") || lossLimitValue < BigDecimal(
                                "0.1"
                            ))
                        ) {
                            hasError = true
                            workingModel = workingModel?.copy(
                                errorHandling = (workingModel.errorHandling).copy(
                                    lossLimitError = InfoType.Error(UiText.StringResource(
                                            R.string.loss_percent_range_message
                                        )
                                    )
                                )
                            )
                        } else if (lossLimitValue != BigDecimal.ZERO &&
                            (!lowest.isLessThan(minimumAmount) || !lowest.isLessThan(marketOrActivation))
                        ) {
                            // For example, lowest 95 with an entry price of 90 fails, because the
                            // stop-loss price would not sit below the entry price.
                            hasError = true
                            workingModel = workingModel?.copy(
                                errorHandling = (workingModel.errorHandling).copy(
                                    lossLimitError = InfoType.Error(if (entryPrice != BigDecimal.ZERO) UiText.StringResource(
                                        R.string.loss_limit_lowest_price_and_entry_price_error
                                    ) else UiText.StringResource(R.string.loss_limit_lowest_price_and_market_price_error))
                                )
                            )
                        }
                    }

                    // In price mode the values are absolute prices. For example, with min 100, max
                    // 200 and market 150, a take-profit of 210 passes and 190 fails, and a
                    // stop-loss of 90 passes and 120 fails.
                    BotLimitType.PRICE -> {
                        if (profitLimitValue != BigDecimal.ZERO &&
                            (!profitLimitValue.isGreaterThan(maximumAmount) || !profitLimitValue.isGreaterThan(marketOrActivation))
                        ) {
                            hasError = true
                            workingModel = workingModel?.copy(
                                errorHandling = (workingModel.errorHandling).copy(
                                    profitLimitError = InfoType.Error(if (entryPrice != BigDecimal.ZERO) UiText.StringResource(
                                            R.string.profit_limit_highest_price_and_entry_price_error
                                        )
                                        else UiText.StringResource(R.string.profit_limit_highest_price_and_market_price_error)
                                    )
                                )
                            )
                        }

                        if (lossLimitValue.signum() != 0 && (!lossLimitValue.isLessThan(minimumAmount) ||
                            !lossLimitValue.isLessThan(marketOrActivation))
                        ) {
                            hasError = true
                            workingModel = workingModel?.copy(
                                errorHandling = workingModel.errorHandling.copy(
                                    lossLimitError = InfoType.Error(if (entryPrice != BigDecimal.ZERO) UiText.StringResource(
                                        R.string.loss_limit_lowest_price_and_entry_price_error
                                    )
                                    else UiText.StringResource(R.string.loss_limit_lowest_price_and_market_price_error))
                                )
                            )
                        }
                    }

                    // With no limit type set, both limit values pass without checks.
                    BotLimitType.NOT_SET -> Unit
                }
            }
        }
    }

    // Publish the accumulated field errors
    setState(StickyState.Success(workingModel))

    // If valid, create the bot
    if (!hasError) {
        // Prices and amounts are sent with toPlainString, so large or small values go out as plain
        // digits, never in exponent notation. Stop-loss and take-profit are sent only when limits
        // are enabled, and the trigger price only when entry is enabled. startTime is the
        // profitable bot id when it parses as a Long, and null otherwise.
        executeFlow(
            executeBlockFlow = createSpotGridBotUseCase(
                baseCoinSymbol = marketInformation.referenceCoinCode,
                quoteCoinSymbol = marketInformation.quoteCoinCode,
                lowestPrice = minimumAmount.toPlainString(),
                highestPrice = maximumAmount.toPlainString(),
                gridCount = gridCount,
                investAmount = investmentAmount.toPlainString(),
                limitType = (if (spotLimitEnabled) lossLimitType.key else null).toString(),
                stopLossPrice = lossLimitValue.takeIf { spotLimitEnabled }?.toPlainString(),
                takeProfitPrice = profitLimitValue.takeIf { spotLimitEnabled }?.toPlainString(),
                triggerPrice = entryPrice.takeIf { spotEntryEnabled }?.toPlainString(),
                startTime = latestModel.generalStates.profitableBotId?.toLongOrNull()
            ),
            action = action,
            // Field errors of the server go under their fields; its message shows as a snackbar.
            doOnError = { error, _ ->
                setState(StickyState.Success(buildSpotGridErrorModel(error.errors)))
                setState(LooseState.ShowMessage(isError = true, message = error.message))
            },
            // The bot is created: the success dialog shows, and whether it waits for its entry
            // price.
            doOnSuccess = { _, _ ->
                uiState.value.uiModel?.let { uiModel ->
                    setState(
                        StickyState.Success(
                            uiModel.copy(
                                generalStates = uiModel.generalStates.copy(
                                    showBotCreatedSuccessfullyDialog = true,
                                    isPending = spotEntryEnabled && entryPrice != BigDecimal.ZERO
                                ),
                            )
                        )
                    )
                }
            }
        )
    }
}
