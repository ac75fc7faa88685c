/*
 * Holds the whole state of the martingale bot creation form as one immutable value: the raw text
 * of each input with an optional InfoType message beside it, flags for the optional sections and
 * dialogs, and the loaded market details. The display strings in the class body (pair name,
 * balance, 24h price and volume figures) are computed once per instance from marketDetails and
 * userBalance. Each copy therefore carries figures that match its own market and balance. Text
 * inputs default to empty strings, and the coin symbols default to a fixed pair.
 */
package com.cytario.bot.presentation.create.martingle

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals
import java.math.RoundingMode

/**
 * Inputs are stored as the user's raw text, so partly typed values survive recomposition. Parsing
 * and range checks happen only in the view model when a bot is created. The repeat count starts as
 * infinite, so an empty repeatCount is accepted until the user turns infinity off.
 */
data class CreateMartingaleUiModel(
    val buySteps: String = "",
    val userIsLoggedIn: Boolean = false,
    val buyStepsInfoType: InfoType? = null,
    val profitableBotId: String? = null,
    val profitableBotDetails: ProfitableBotDetails<*>? = null,
    val ratingIsEnable: Boolean = false,
    val userBalance: String? = null,
    val assetsViewState: ViewState = ViewState.Content,
    val investmentAmount: String = "",
    val investmentAmountInfoType: InfoType? = null,
    val minInvestmentAmount: String? = null,
    val loadingInvestmentAmount: Boolean = false,
    val repeatCount: String = "",
    val repeatCountIsInfinity: Boolean = true,
    val repeatCountInfoType: InfoType? = null,

    val profitThresholdPercentage: String = "",
    val profitThresholdPercentageInfoType: InfoType? = null,
    val sliderValue: Float = 0f,


    val priceReductionForEachBuyPercent: String = "",
    val priceReductionForEachBuyPercentInfoType: InfoType? = null,

    val eachStepBuyRatio: String = "",
    val eachStepBuyRatioInfoType: InfoType? = null,

    val baseCoinSymbol: String = "USDT",
    val quoteCoinSymbol: String = "IRT",
    val marketDetails: MarketDetails? = null,
    val optionalEnterPriceEnabled: Boolean = false,
    val optionalEnterPrice: String = "",
    val optionalEnterPriceInfoType: InfoType? = null,
    val optionalStopLossEnabled: Boolean = false,
    val optionalStopLoss: String = "",
    val optionalStopLossInfoType: InfoType? = null,
    val selectedStopLossType: BotLimitType = BotLimitType.PRICE,
    val showAdvancedConfiguration: Boolean = false,
    val createButtonState: ViewState = ViewState.Content,
    val showBotSuccessfullyCreatedDialog: Boolean = false,
) : UiModel {

    // Yields "BASE/QUOTE" from the market's coin symbols. It is empty when either marketDetails or
    // its market is null.
    val pairName: String = if (marketDetails != null) {
        marketDetails.market?.let {
            "${it.baseCoin?.symbol}/${it.quoteCoin?.symbol}"
        } ?: ""
    } else ""
    // Read from the base coin's symbol field, while quoteCoinCode below reads the quote coin's
    // name field, not its symbol.
    val baseCoinCode = marketDetails?.market?.baseCoin?.symbol ?: ""
    // The balance text is cut to the market's quote-coin decimal count and then grouped. The dash
    // placeholder shows until a balance has been loaded.
    val formattedUserBalance = userBalance?.let {
        it.truncateDecimals(
            ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal)
        ).formatWithGrouping()
    } ?: "---"
    // Used as the coin label in the minimum-investment error and as the display name passed to the
    // network chooser.
    val quoteCoinCode = marketDetails?.market?.quoteCoin?.name ?: ""
    // Derived from the market's current price, truncated toward zero to quoteCoinDecimal places
    // and then grouped. For example, a price of 12345.6789 with 2 decimals gives "12345.67" before
    // grouping.
    val formattedMinAmount =
        ConversionUtil.parseBigDecimal(marketDetails?.market?.price, 7, false)
            .setScale(
                ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal),
                RoundingMode.DOWN
            )
            ?.toPlainString()
            ?.formatWithGrouping() ?: ""
    // Kept as a Float, so it carries float precision
    // only.
    val highPrice24h: Float = ConversionUtil.parseBigDecimal(
        marketDetails?.market?.market24hInformation?.maxPrice,
        7,
        false
    ).setScale(
        ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal),
        RoundingMode.DOWN
    ).toFloat()
    // Same truncation as highPrice24h, but kept as grouped text for display rather than as a
    // Float.
    val lowPrice24h = ConversionUtil.parseBigDecimal(
        marketDetails?.market?.market24hInformation?.minPrice,
        7,
        false
    ).setScale(
        ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal),
        RoundingMode.DOWN
    ).toPlainString().formatWithGrouping()
    // The day's traded volume in the base coin; quoteVolume24h below is the same in the quote coin.
    val volume24h = ConversionUtil.parseBigDecimal(
        marketDetails?.market?.market24hInformation?.baseVolume,
        7,
        false
    ).setScale(
        ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal),
        RoundingMode.DOWN
    ).toPlainString().formatWithGrouping()
    // Both volume figures are truncated to the quote coin's decimal count, even the base-coin
    // volume above.
    val quoteVolume24h = ConversionUtil.parseBigDecimal(
        marketDetails?.market?.market24hInformation?.quoteVolume,
        7,
        false
    ).setScale(
        ConversionUtil.parseIntSafe(marketDetails?.market?.quoteCoinDecimal),
        RoundingMode.DOWN
    ).toPlainString().formatWithGrouping()
}
