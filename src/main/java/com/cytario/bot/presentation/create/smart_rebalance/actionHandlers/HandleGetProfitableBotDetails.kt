package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.domain.entity.market.toLabel

/**
 * Stores the profitable bot ID in state and fetches the details of that bot.
 */
internal fun CreateSmartReBalanceViewModel.handleGetProfitableBotDetails(
    action: CreateSmartReBalanceUiAction.GetProfitableBotDetails,
    getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
) {
    val uiModel = uiState.uiModel ?: return
    val profitableBotId = action.profitableBotId

    // Set the profitable bot ID in state
    updateUiModel(
        uiModel.copy(
            generalStates = uiModel.generalStates.copy(
                profitableBotId = profitableBotId
            )
        )
    )

    // A null template ID means the details are looked up by bot ID alone.
    // The copied bot is kept on the form and its minimum investment fetched.
    collectFlow(
        flow = getProfitableBotDetailsUseCase.getSmartRebalanceProfitableBotDetails(
            botId = profitableBotId,
            type = null
        ),
        action = action,
        onSuccess = { result ->
            val details = result.data as? ProfitableBotDetails<*>
            val copied = details?.botDetail as? SmartRebalanceProfitableDetails
            // The copy runs in the bot's quote (as the copy's create request does), so the form's
            // quote and the balance it checks the amount against follow it.
            val quote = copied?.quoteCoinSymbol?.let {
                if (it == MarketType.TomanMarketType.toLabel()) MarketType.TomanMarketType else MarketType.TetherMarketType
            }
            uiState.uiModel?.let { setState(StickyState.Success(it.copy(profitableBotDetails = details, selectedQuoteCoin = quote ?: it.selectedQuoteCoin))) }
            onAction(CreateSmartReBalanceUiAction.GetMinAmount(copied))
            onAction(CreateSmartReBalanceUiAction.GetUserBalance)
        },
    )
}
