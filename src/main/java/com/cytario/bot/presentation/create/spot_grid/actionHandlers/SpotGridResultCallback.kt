/*
 * Handles the results of creating a bot and of loading a profitable bot's details on the spot-grid
 * screen. A created bot either opens the created dialog, or shows a success message and resets the
 * form, depending on its entry price. Loaded details trigger coin info loading for a profitable
 * bot and a minimum-investment request built from the bot's lowest price, level count and entry
 * price.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.intOrDefault
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import java.math.BigDecimal

fun handleSpotGridResult(
    viewModel: CreateSpotGridBotsViewModel,
    entryPrice: BigDecimal
) {
    // Compared by value, so a zero with any scale opens the dialog.
    if (entryPrice.compareTo(BigDecimal.ZERO) == 0) {
        viewModel.dispatchAction(CreateSpotGridBotUiAction.ShowBotCreatedDialog)
        return
    }

    val msg = R.string.bots_spot_grid_created_successfully.toString()
    viewModel.emitState(
        LooseState.ShowMessage(
            isError = false, message = msg
        )
    )
    // After the message, the form returns to its initial state.
    viewModel.dispatchAction(CreateSpotGridBotUiAction.ResetToInitState)
}

fun handleProfitableBotDetailsResult(
    viewModel: CreateSpotGridBotsViewModel,
    success: DataResult.Success<ProfitableBotDetails<SpotGridProfitableDetails>?>,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // Coin info is loaded only when the screen holds a profitable bot id; missing symbols are sent
    // as empty strings.
    if (viewModel.uiState.uiModel?.generalStates?.profitableBotId != null) {
        viewModel.dispatchAction(
            CreateSpotGridBotUiAction.LoadCoinInfo(
                success.data?.baseCoinSymbol.orEmpty(),
                success.data?.quoteCoinSymbol.orEmpty()
            )
        )
    }

    val details = success.data
    val lowestPrice = details?.botDetail?.lowestPrice.orPlaceholder("-")
    val gridCount = intOrDefault("", details?.botDetail?.levelsCount)
    val entryPrice = details?.botDetail?.entryPrice
    // The entry price becomes null when it is blank or exactly "0". Because this is a string
    // comparison, a value such as "0.00" is still passed on.
    viewModel.handleGetMinAmount(
        lowestPrice,
        gridCount,
        if (entryPrice.isNonBlankText() && entryPrice != "0") entryPrice else null,
        getMinInvestmentAmountUseCase
    )
}
