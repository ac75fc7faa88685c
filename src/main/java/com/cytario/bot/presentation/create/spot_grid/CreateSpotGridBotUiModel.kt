/*
 * Holds the full state of the spot grid creation screen in grouped sub-models and derives the
 * balance text shown for the quote coin.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals

data class CreateSpotGridBotUiModel(
    val generalStates: GeneralStates,
    val userAssets: UserAssets,
    val investmentAndAmountLimits: InvestmentAndAmountLimits,
    val errorHandling: ErrorHandling,
    val marketInformation: MarketInformation,
    val profitableBotDetails: ProfitableBotDetails<SpotGridProfitableDetails>? = null
) : UiModel {

    /**
     * Starts a screen from general state and market info only: assets begin in content state,
     * limits take their defaults and all seven errors are cleared.
     */
    constructor(
        generalStates: GeneralStates = GeneralStates(),
        marketInformation: MarketInformation = MarketInformation()
    ) : this(
        generalStates = generalStates,
        userAssets = UserAssets(viewState = ViewState.Content),
        investmentAndAmountLimits = InvestmentAndAmountLimits(),
        errorHandling = ErrorHandling(null, null, null, null, null, null, null),
        marketInformation = marketInformation
    )

    /**
     * Computed once when the instance is created; since copy builds a new instance, the text
     * follows any copied balance or market.
     */
    val displayValue: String = run {
        val quoteBalance = userAssets.userBalance
        val decimals = marketInformation.marketDetails?.market?.quoteCoinDecimal
        val formattedAmount = quoteBalance
            ?.truncateDecimals(ConversionUtil.parseIntSafe(decimals))
            ?.formatWithGrouping()
        // With no balance loaded, the text is "---"; otherwise the balance is cut to the quote
        // coin's decimals and grouped.
        formattedAmount ?: "---"
    }
}
