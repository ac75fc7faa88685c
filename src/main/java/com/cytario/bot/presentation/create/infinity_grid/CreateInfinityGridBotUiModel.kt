/*
 * Form state for creating an infinity grid bot. It bundles screen flags, user balance, typed
 * investment and limit inputs, per-field errors, market details and optional profitable-bot
 * details. It also derives a display string for the balance.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals

/**
 * A no-argument construction gives the starting form: empty input strings, 0 percentage, switches
 * off, PRICE limit type, no errors and no market or balance.
 */
data class CreateInfinityGridBotUiModel(
    val generalStates: GeneralStates = GeneralStates(),
    val userAssets: UserAssets = UserAssets(null, ViewState.Content),
    val investmentAndAmountLimits: InvestmentAndAmountLimits = InvestmentAndAmountLimits(
        minAmountLimitString = "",
        eachGridProfitPercent = "",
        investmentAmountString = "",
        investmentPercentage = 0f,
        investmentMinAmount = "",
        investmentMinAmountLoading = false,
        entryAmountString = "",
        lossLimitValueString = "",
        entryAmountSettingEnable = false,
        profitAndLossLimitEnable = false,
        profitAndLossLimitType = BotLimitType.PRICE
    ),
    val errorHandling: ErrorHandling = ErrorHandling(null, null, null, null, null),
    val marketInformation: MarketInformation = MarketInformation(null),
    val profitableBotDetails: ProfitableBotDetails<*>? = null,
) : UiModel {
    /**
     * Computed in the class body, so it is left out of equals and copy and is recomputed for each
     * new instance. The balance is truncated to the market's quote coin decimals and then grouped.
     * A null balance yields "---".
     */
    val estimatedAmount: String =
        userAssets.userBalance?.let { balance ->
            balance.truncateDecimals(ConversionUtil.parseIntSafe(marketInformation.marketDetails?.market?.quoteCoinDecimal))
                .formatWithGrouping()
        } ?: "---"
}
