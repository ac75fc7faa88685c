/*
 * Prepares and starts creating a bot from a copied profitable bot. It stores the new cStart value
 * and the copied investment amount and asset, then dispatches CreateBot.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails

internal fun CreateSmartReBalanceViewModel.handleCreateCopyBot(action: CreateSmartReBalanceUiAction.CreateCopyBot) {
    val p = uiState.value.uiModel as? CreateSmartReBalanceUiModel ?: return
    val cdBot = (p.profitableBotDetails?.botDetail as? SmartRebalanceProfitableDetails)
    // Both a copied bot and a smart-rebalance detail are required; otherwise nothing is created.
    if (p.profitableBotDetails == null || cdBot == null) return
    val newPredefinedBotDetails = p.profitableBotDetails.copy(cStart = action.cstart)
    // totalInvestmentType must be non-null here; a null value throws instead of creating a bot.
    val totalInvestmentType = cdBot.totalInvestmentType!!
    val data = p.data.copy(
        investmentAmount = totalInvestmentType.value.toString(),
        investmentAsset = cdBot.investmentCoin
    )
    val newP = p.copy(
        profitableBotDetails = newPredefinedBotDetails,
        data = data,
        totalInvestmentType = totalInvestmentType.value
    )
    updateUiState(newP)
    // The state update comes first, so the create flow reads the copied investment values and
    // cStart.
    sendAction(CreateSmartReBalanceUiAction.CreateBot)

}
