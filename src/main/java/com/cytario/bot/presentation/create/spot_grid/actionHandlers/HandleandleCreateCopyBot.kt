/*
 * Checks the entered investment and, if it passes, submits a spot-grid bot copied from a
 * profitable bot's settings. The handler reads the current ui model and sends logged-out users to
 * mobile authentication. It then checks the amount against zero, the balance and the minimum,
 * writes the first failing check into the investment field error, and stops. A passing amount goes
 * through the create use case via launchRequest, whose callbacks dispatch loading-state actions
 * and route failures to a message or an error dialog.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.ErrorType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.usecase.spot_grid.CreateSpotGridBotUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import ir.myter.bit24.R
import java.math.BigDecimal

internal fun CreateSpotGridBotsViewModel.handleCreateCopyBot(
    action: CreateSpotGridBotUiAction.CreateCopyBot,
    createSpotGridBotUseCase: CreateSpotGridBotUseCase
) {
    val model = uiState.uiModel ?: return
    val calculate = model.investmentAndAmountLimits
    val general = model.generalStates

    if (!general.isUserLoggedIn) {
        emitState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
        return
    }

    // Without profitable bot details nothing is checked or sent, even for a logged-in user.
    val botDetails = model.profitableBotDetails ?: return
    val detail = botDetails.botDetail

    // The amount strings are parsed into BigDecimal for the three checks, and the same parsed
    // investment is later sent as a plain string.
    val invest = ConversionUtil.parseBigDecimal(calculate.investmentAmount, 7, false)
    val balance = ConversionUtil.parseBigDecimal(model.userAssets.balance, 7, false)
    val minInvest = ConversionUtil.parseBigDecimal(calculate.investmentMinAmount, 7, false)

    var newModel: CreateSpotGridBotUiModel? = uiState.uiModel

    // Validation
    if (invest == BigDecimal.ZERO) {
        newModel = newModel?.copy(
            errorHandling = newModel.errorHandling.copy(
                investmentAmountError = InfoType.Error(
                    message = UiText.StringResource(R.string.investment_amount_empty_error)
                )
            )
        )

        emitState(StickyState.Success(newModel))
        return
    }
    // The order of checks matters: an amount that is both above the balance and below the minimum
    // reports only the balance error. For example, an investment of 50 with a balance of 30 and a
    // minimum of 100 shows the maximum-investment error.
    if (invest > balance) {
        newModel = newModel?.copy(
            errorHandling = newModel.errorHandling.copy(
                investmentAmountError = InfoType.Error(
                    message = UiText.StringResource(
                        R.string.bots_max_investment_amount_error,
                        balance.toPlainString()?.formatWithGrouping()
                    )
                )
            )
        )

        emitState(StickyState.Success(newModel))
        return
    }
    // The minimum error shows the minimum in plain notation together with
    // botDetails.quoteCoinSymbolFa.
    if (invest.isLessThan(minInvest)) {
        newModel = newModel?.copy(
            errorHandling = newModel.errorHandling.copy(
                investmentAmountError = InfoType.Error(
                    message = UiText.StringResource(
                        R.string.min_investment_error,
                        minInvest.toPlainString(), botDetails.quoteCoinSymbolFa
                    )
                )
            )
        )

        emitState(StickyState.Success(newModel))
        return

    }


    // If no validation errors, proceed with creation
    val baseCoinSymbol = botDetails.baseCoinSymbol.orPlaceholder("-")
    // Missing symbols and prices are sent as "-", and a missing level count is sent as
    // unboxOrZero's value. Loss, profit and entry values are passed through as they are, possibly
    // null.
    val quoteCoinSymbol = botDetails.quoteCoinSymbol.orPlaceholder("-")
    val lowestPrice = detail?.lowestPrice.orPlaceholder("-")
    val highestPrice = detail?.highestPrice.orPlaceholder("-")
    val gridCount = detail?.levelsCount.unboxOrZero()
    val investment = invest.toPlainString()
    val limit = detail?.limitType?.rawValue ?: "null"
    val lossLimit = detail?.lossLimit
    val profitLimit = detail?.profitLimit
    val entryPrice = detail?.entryPrice

    // A profitable bot id that is not a valid number becomes null.
    val id = general.profitableBotId?.toLongOrNull()

    // With showLoading false, progress is shown only through the isCreateBotLoading flag set by
    // onLoading; a result goes to handleCreateSpotGridSuccess.
    launchRequest(
        response = createSpotGridBotUseCase.createBot(
            baseCoinSymbol = baseCoinSymbol,
            quoteCoinSymbol = quoteCoinSymbol,
            lowestPrice = lowestPrice,
            highestPrice = highestPrice,
            gridCount = gridCount,
            investment = investment,
            limit = limit,
            lossLimit = lossLimit,
            profitLimit = profitLimit,
            entryPrice = entryPrice,
            profitableBotId = id
        ),
        onLoading = { isLoading, _ ->
            dispatchAction(
                CreateSpotGridBotUiAction.UpdateLoadingState(
                    isCreateBotLoading = isLoading
                )
            )
        },
        onAction = action,
        showLoading = false,
        onSuccess = { handleCreateSpotGridSuccess(it) },
        doOnError = { message, errorType ->
            dispatchAction(
                CreateSpotGridBotUiAction.UpdateLoadingState(
                    isCreateBotLoading = false
                )
            )

            if (errorType == ErrorType.NETWORK_ERROR) {
                // A network error shows a transient error message instead of the bot error dialog;
                // loading has already been reset above.
                emitState(LooseState.ShowMessage(true, message))
                return@launchRequest
            }
            dispatchAction(CreateSpotGridBotUiAction.ShowBotErrorDialog(message))
        }
    )

}
