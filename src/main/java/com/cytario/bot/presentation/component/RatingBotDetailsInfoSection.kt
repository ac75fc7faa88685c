/*
 * Renders the detail rows of a ProfitableBotDetails. renderProfitableDetails uses the bot type's
 * ordinal to pick one of four renderers and casts botDetail to the subtype that renderer needs.
 * Each renderer lays out a Column of Rows; every Row shows a formatted value first and a
 * secondary-coloured label from string resources second, pushed apart by SpaceBetween. The
 * modifier, horizontal padding and spaced flag pass unchanged from the dispatcher to the chosen
 * renderer, as does the Context read from LocalContext. Limit values get either the quote currency
 * or the percent symbol as their unit, depending on whether limitType is PRICE.
 */
package com.cytario.bot.presentation.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SmartRebalanceProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.intOrDefault
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.withPrefix
import ir.myter.bit24.R
import kotlin.NoWhenBranchMatchedException

/**
 * Picks a renderer by botType.ordinal, so each branch number is tied to BotType's declaration
 * order; reordering that enum changes which renderer a type reaches. botDetail is cast with as T?.
 * A null detail skips the branch and renders nothing, while a non-null detail of a different
 * subtype throws ClassCastException. An ordinal above 3 throws NoWhenBranchMatchedException.
 * Example: a botType with ordinal 2 and a MartingaleProfitableDetails detail goes to
 * renderMartingaleDetails.
 */
@Composable
fun renderProfitableDetails(modifier: Modifier = Modifier, botType: BotType, spaced: Boolean = true, padding: Dp = currentProDimensions().defaultPadding ,profitableDetail: ProfitableBotDetails){
    // Read once here and handed to every renderer, which calls getString on it for the percent
    // symbol while building value strings.
    val context = LocalContext.current
    // bot types by declaration order: spot grid, infinity grid, martingale, smart rebalance
    when (botType.ordinal){
        0 -> {
            val detail = (profitableDetail.botDetail as SpotGridProfitableDetails?)
            if (detail != null){
                renderSpotGridDetails(modifier, padding, spaced, detail, profitableDetail, context)
            }
        }
        // The branches are written in the order 0, 2, 1, 3, but when matches by value, so this
        // order has no effect on which branch runs.
        2 -> {
            val detail = (profitableDetail.botDetail as MartingaleProfitableDetails?)
            if (detail != null){
                renderMartingaleDetails(modifier, padding, spaced, detail, profitableDetail, context)
            }
        }
        1 -> {
            val detail = (profitableDetail.botDetail as InfinityGridProfitableDetails?)
            if (detail != null){
                renderInfinityGridDetails(modifier, padding, spaced, detail, profitableDetail, context)
            }
        }
        3 -> {
            val detail = (profitableDetail.botDetail as SmartRebalanceProfitableDetails?)
            if (detail != null){
                renderSmartRebalanceDetails(modifier, padding, spaced, detail, profitableDetail, context)
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}


/**
 * Shows minimum and maximum amount, grid count, entry price, profit limit and loss limit. Every
 * row, including the last, gets bottom rowSpacing when spaced is true.
 */
@Composable
fun renderSpotGridDetails(
    modifier: Modifier,
    padding: Dp,
    spaced: Boolean,
    detail: SpotGridProfitableDetails,
    profitableDetail: ProfitableBotDetails,
    context: Context,
) {
    // True only when limitType is BotLimitType.PRICE; the profit and loss rows then use the quote
    // currency as their unit, and any other limit type uses the percent symbol.
    val priceIsIt = detail.limitType == BotLimitType.PRICE
    Column(modifier =modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // Each row fills the width and has horizontal padding. then() appends bottom rowSpacing
        // only when spaced is true, so spaced = false stacks the rows with no gap.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Builds the grouped amount, a space, then quoteCurrency. Forcing Ltr direction keeps
            // the number before the currency whatever the surrounding layout direction is.
            StyledText(
                text = "${detail.minAmount?.formatWithGrouping()} ${profitableDetail.quoteCurrency}",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.bot_the_minest_amount),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            StyledText(
                text = "${detail.maxAmount?.formatWithGrouping()} ${profitableDetail.quoteCurrency}",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.maximum_field_name),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Unlike the amount rows, grid count passes "-" to intOrDefault as its fallback.
            StyledText(
                text = intOrDefault("-", detail.gridCount),
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.bots_spot_grid_grid_count_field_name),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // A null entryPrice shows "-". Otherwise withPrefix receives the quote currency after
            // it has gone through orPlaceholder("-").
            StyledText(
                text = detail.entryPrice?.withPrefix(profitableDetail.quoteCurrency.orPlaceholder("-"))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.entry_price),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // In this renderer the PRICE unit is built as a leading space plus quoteCurrency, with
            // no orPlaceholder call; the other renderers use orPlaceholder("-") with no space. A
            // null profitLimit shows "-".
            StyledText(
                text = detail.profitLimit?.withPrefix(if (priceIsIt) " ${profitableDetail.quoteCurrency}" else context.getString(R.string.percentSymbol))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.profit_limit),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Uses the same unit choice and "-" fallback as the profit limit row above, applied to
            // lossLimit.
            StyledText(
                text = detail.lossLimit?.withPrefix(if (priceIsIt) " ${profitableDetail.quoteCurrency}" else context.getString(R.string.percentSymbol))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.loss_limit),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
    }
}

/**
 * Shows buy steps, price reduction, buy ratio, profit threshold, iteration count, entry price and
 * loss limit. When spaced is true, bottom rowSpacing is added to every row except the final
 * loss-limit row, so there is no gap below the last row.
 */
@Composable
fun renderMartingaleDetails(
    modifier: Modifier,
    padding: Dp,
    spaced: Boolean,
    detail: MartingaleProfitableDetails,
    profitableDetail: ProfitableBotDetails,
    context: Context,
) {
    // Used only by the loss-limit row, since this renderer has no profit-limit row.
    val priceIsIt = detail.limitType == BotLimitType.PRICE
    Column(modifier =modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // buySteps is shown with toString(), with no unit and no fallback; the buy ratio row
            // below does the same.
            StyledText(
                text = detail.buySteps.toString(),
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.buyStepsTitle),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // A null priceReductionPercent becomes an empty string before withPrefix is given the
            // percent symbol, rather than the "-" that the nullable limit rows show.
            StyledText(
                text = (detail.priceReductionPercent ?: "").withPrefix(context.getString(R.string.percentSymbol)),
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.priceReductionForEachBuyPercentTitle),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            StyledText(
                text = detail.buyRatio.toString(),
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.eachStepBuyRatioTitle),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Handles profitThresholdPercent the same way as the price reduction row: null becomes
            // an empty string before the percent symbol is applied.
            StyledText(
                text = (detail.profitThresholdPercent ?: "").withPrefix(context.getString(R.string.percentSymbol)),
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.profitThresholdPercentageTitle),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Both "0" and null show the infinity string; any other value is shown as it is, so
            // "5" stays "5". No text direction is forced here, unlike the numeric rows.
            StyledText(
                text =
                    if (detail.iterationCount == "0")
                        stringResource(R.string.infinity)
                    else detail.iterationCount?:stringResource(R.string.infinity),
                style = currentTypography().bodyMedium
            )
            StyledText(
                text = stringResource(R.string.bots_iteration_count),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Same rule as the spot grid entry price: null shows "-", and otherwise the quote
            // currency goes through orPlaceholder("-").
            StyledText(
                text = detail.entryPrice?.withPrefix(profitableDetail.quoteCurrency.orPlaceholder("-"))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.entry_price),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        // This final row has no spaced-dependent bottom padding.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // For PRICE limits the unit is the quote currency through orPlaceholder("-"), with no
            // leading space; otherwise it is the percent symbol. A null lossLimit shows "-".
            StyledText(
                text = detail.lossLimit?.withPrefix(if (priceIsIt) profitableDetail.quoteCurrency.orPlaceholder("-") else context.getString(R.string.percentSymbol))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.loss_limit),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
    }
}

/**
 * Shows minimum amount, per-grid profit percentage, activation price and loss limit. Every row,
 * including the last, gets bottom rowSpacing when spaced is true.
 */
@Composable
fun renderInfinityGridDetails(
    modifier: Modifier,
    padding: Dp,
    spaced: Boolean,
    detail: InfinityGridProfitableDetails,
    profitableDetail: ProfitableBotDetails,
    context: Context,
) {
    val priceIsIt = detail.limitType == BotLimitType.PRICE
    Column(modifier =modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Builds the same amount string as the spot grid minimum: formatWithGrouping on
            // minAmount, a space, then quoteCurrency.
            StyledText(
                text = "${detail.minAmount?.formatWithGrouping()} ${profitableDetail.quoteCurrency}",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.bot_the_minest_amount),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // A null gridProfitPercent becomes an empty string before withPrefix is given the
            // percent symbol.
            StyledText(
                text = (detail.gridProfitPercent ?: "").withPrefix(context.getString(R.string.percentSymbol)),
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.bots_infinity_grid_each_grid_profit_percentage),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // A null activationPrice shows "-". Otherwise withPrefix receives the quote currency
            // after orPlaceholder("-").
            StyledText(
                text = detail.activationPrice?.withPrefix(profitableDetail.quoteCurrency.orPlaceholder("-"))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.activation_price),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // The unit follows priceIsIt: the quote currency through orPlaceholder("-") for PRICE,
            // and the percent symbol otherwise.
            StyledText(
                text = detail.lossLimit?.withPrefix(if (priceIsIt) profitableDetail.quoteCurrency.orPlaceholder("-") else context.getString(R.string.percentSymbol))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.loss_limit),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
    }
}


/**
 * Shows the base market with the rebalance price, the rebalance type, the rebalancing condition,
 * the profit limit and the loss limit. When spaced is true, bottom rowSpacing goes on every row
 * except the last.
 */
@Composable
fun renderSmartRebalanceDetails(
    modifier: Modifier,
    padding: Dp,
    spaced: Boolean,
    detail: SmartRebalanceProfitableDetails,
    profitableDetail: ProfitableBotDetails,
    context: Context,
) {
    val priceIsIt = detail.limitType == BotLimitType.PRICE
    // Read once into a local value so the first row's string template can use it.
    val rebalancePrice = detail.rebalancePrice
    Column(modifier =modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Puts the rebalance price in parentheses before baseMarket; for example,
            // rebalancePrice 120 with baseMarket "ABC" gives "(120) ABC".
            StyledText(
                text = "(${rebalancePrice}) ${profitableDetail.baseMarket}",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.base_market),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Passed through orPlaceholder("-") and shown with no forced text direction.
            val rebalanceType = detail.rebalanceType.orPlaceholder("-")
            StyledText(
                text = rebalanceType,
                style = currentTypography().bodyMedium
            )
            StyledText(
                text = stringResource(R.string.rebalance_type),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // check types by declaration order: percentage threshold, value threshold, none
            val conditionLimit =
                when(detail.checkType.ordinal){
                    // Ordinal 0 adds a literal % character to thresholdPercent, not the
                    // percentSymbol resource, so 5 becomes "5%". Ordinal 1 shows thresholdValue
                    // through orPlaceholder("-"). Ordinal 2 shows a fixed "---", and any other
                    // ordinal throws.
                    0 -> "${detail.thresholdPercent}%"
                    1 -> detail.thresholdValue.orPlaceholder("-")
                    2 -> "---"
                    else -> throw NoWhenBranchMatchedException()
                }
            // This is the only value in these renderers that is forced to Rtl direction; the other
            // forced values use Ltr.
            StyledText(
                text = conditionLimit,
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Rtl)
            )
            StyledText(
                text = stringResource(R.string.rebalancing_condition),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding)
            .then(if (spaced) Modifier.padding(bottom = currentProDimensions().rowSpacing) else Modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){

            // For PRICE limits the unit is the quote currency through orPlaceholder("-");
            // otherwise it is the percent symbol. A null profitLimit shows "-".
            StyledText(
                text = detail.profitLimit?.withPrefix(if (priceIsIt) profitableDetail.quoteCurrency.orPlaceholder("-") else context.getString(R.string.percentSymbol))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.profit_limit),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
        // This final row has no spaced-dependent bottom padding, matching the last row of the
        // martingale renderer.
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically){
            // Uses the same unit choice and "-" fallback as the profit limit row, applied to
            // lossLimit.
            StyledText(
                text = detail.lossLimit?.withPrefix(if (priceIsIt) profitableDetail.quoteCurrency.orPlaceholder("-") else context.getString(R.string.percentSymbol))?:"-",
                style = currentTypography().bodyMedium.copy(textDirection = TextDirection.Ltr)
            )
            StyledText(
                text = stringResource(R.string.loss_limit),
                style = currentTypography().bodyMedium,
                color = currentColorSystem().secondaryText
            )
        }
    }
}
