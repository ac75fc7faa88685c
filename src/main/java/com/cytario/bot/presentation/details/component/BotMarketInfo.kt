/*
 * Shows a market pair as text beside its icon. A caption with the two coin names, the quote name
 * dimmed, sits above a line with the two symbols. An image loaded from imageUrl follows at the
 * large icon size.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.ThemedCaptionText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun BotMarketInfo(
    modifier: Modifier,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    baseCoinFaName: String,
    quoteCoinFaName: String,
    imageUrl: String?,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingMedium),
        modifier = modifier,
    ) {
        // Column lays the caption and symbol text out vertically; the bottom padding on
        // one and top padding on the other separate them.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This is built as an annotated string so that only the quote name gets the tertiary
            // color. For names A and B, the caption reads "A / " in the default color, followed by
            // B dimmed.
            val annotated = buildAnnotatedString {
                append("$baseCoinFaName / ")
                withStyle(SpanStyle(color = Bit24Theme.currentColorSystem.textTertiary)) {
                    append(quoteCoinFaName)
                }
            }
            ThemedCaptionText(
                annotated = annotated,
                modifier = Modifier.padding(bottom = currentProDimensions.horizontalPadding),
            )
            // The symbols are joined with no spaces, unlike the caption. Base BTC and quote USDT
            // give "BTC/USDT".
            plainText(
                text = "$baseCoinSymbol/$quoteCoinSymbol",
                style = currentTypography.caption1,
                color = Bit24Theme.currentColorSystem.textSecondary,
                modifier = Modifier.padding(top = currentProDimensions.spacingHairline),
            )
        }
        // imageUrl, which may be null, is passed straight through as the image model. The row
        // places the image after the text column.
        Bit24ProAsyncImage(
            model = imageUrl,
            modifier = Modifier.size(currentProDimensions.largeIconSize)
        )
    }
}
