/*
 * Renders a bot's profit-limit and loss-limit inputs stacked in one column, each with a unit
 * suffix and an optional highlighted amount line beneath it. The caller owns every value. Edits go
 * straight to onProfitChange or onLossChange, so a field's text changes only when the caller
 * passes a new value back. The profit block appears only when profitValue is non-null, while the
 * loss field is always shown. Under each field, when there is no info message and the amount is
 * non-blank, a localized sentence is split at its placeholder and the grouped amount is inserted
 * in a colored span.
 */
package app.ui.listing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.cytario.bot.presentation.component.BotTextField
import com.cytario.bot.presentation.component.models.toDisplayName
import com.cytario.core.domain.entity.market.MarketType
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isNonBlankText

import ir.myter.bit24.R

@Composable
fun AnimatedVisibilityScope.ProfitLossLimitsContent(
    profitValue: String?,
    limitType: BotLimitType,
    marketCode: String,
    onProfitChange: (String) -> Unit,
    enabled: Boolean,
    profitInfo: InfoType?,
    profitAmount: String?,
    lossValue: String?,
    onLossChange: (String) -> Unit,
    lossInfo: InfoType?,
    lossAmount: String?
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (profitValue != null) {
            BotTextField(
                modifier = Modifier.padding(top = currentProDimensions().spacingSmall),
                value = profitValue,
                onValueChange = { onProfitChange(it) },
                suffix = when (limitType) {
                    // limitType sets the suffix for both fields. PERCENT shows the percent symbol,
                    // and any other type shows marketCode as given, so marketCode "USDT" gives the
                    // suffix "USDT".
                    BotLimitType.PERCENT -> stringResource(R.string.percentSymbol)
                    else -> marketCode
                },
                label = R.string.profit_limit,
                infoType = profitInfo,
                enabled = enabled
            )
            // An info message on the field takes the place of the amount sentence, so the sentence
            // is drawn only while profitInfo is null.
            if (profitInfo == null) {
                // Only an amount that passes isNonBlankText is kept. Otherwise value is null and
                // no sentence is drawn.
                val value = if (profitAmount.isNonBlankText()) {
                    profitAmount
                } else null
                if (value != null) {
                    // The description holds an "x" placeholder where the highlighted amount is inserted
                    val pieces = stringResource(
                        R.string.profit_and_loss_amount_desc,
                        if (marketCode == "IRT")
                            MarketType.TomanMarketType.toDisplayName()
                        else
                            MarketType.TetherMarketType.toDisplayName()
                    ).split("x")

                    // If the resolved text were "A x B", pieces would be ["A ", " B"], and the
                    // built string would read "A ", then the amount, then " B".
                    val annotated = buildAnnotatedString {
                        append(pieces[0])

                        // The positive color marks the profit amount. The text around it keeps the
                        // base style set below.
                        withStyle(SpanStyle(color = Bit24Theme.currentColorSystem().positiveColor)) {
                            append(profitAmount?.formatWithGrouping())
                        }

                        append(pieces[1])
                    }

                    annotatedText(inputText = annotated, style = currentTypography().bodyMedium.copy(
                        color = Bit24Theme.currentColorSystem().textPrimary))
                }
            }
            // This large gap separates the profit block from the loss field, and it disappears
            // together with the profit block.
            Spacer(modifier = Modifier.height(currentProDimensions().spacingLarge))
        }
        // The loss field is shown even when lossValue is null, and in that case it displays an
        // empty string.
        BotTextField(
            modifier = Modifier.padding(top = currentProDimensions().spacingSmall),
            value = lossValue ?: "",
            onValueChange = { onLossChange(it) },
            suffix = when (limitType) {
                BotLimitType.PERCENT -> stringResource(R.string.percentSymbol)
                else -> marketCode
            },
            label = R.string.loss_limit,
            infoType = lossInfo,
            enabled = enabled
        )
        // The loss field follows the same rule as profit: an info message hides the amount
        // sentence.
        if (lossInfo == null) {
            val value = if (lossAmount.isNonBlankText()) {
                lossAmount
            } else null
            if (value != null) {
                // The currency name comes from marketCode. Exactly "IRT" selects the Toman display
                // name, and any other code selects the Tether one.
                val pieces = stringResource(
                    R.string.profit_and_loss_amount_desc,
                    if (marketCode == "IRT")
                        MarketType.TomanMarketType.toDisplayName()
                    else
                        MarketType.TetherMarketType.toDisplayName()
                ).split("x")

                val annotated = buildAnnotatedString {
                    append(pieces[0])

                    // The loss amount is shown in the negative color after grouping is applied.
                    withStyle(SpanStyle(color = Bit24Theme.currentColorSystem().negativeColor6)) {
                        append(value.formatWithGrouping())
                    }

                    append(pieces[1])
                }

                // The whole sentence uses bodyMedium in textPrimary, and only the amount span
                // overrides that color.
                annotatedText(
                    inputText = annotated,
                    style = currentTypography().bodyMedium.copy(
                        color = Bit24Theme.currentColorSystem().textPrimary
                    )
                )
            }
        }
    }
}
