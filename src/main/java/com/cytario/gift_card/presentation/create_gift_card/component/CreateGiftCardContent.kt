/*
 * Builds the stateless Compose pieces that one gift card creation screen puts together: a price
 * line, an account activity header, amount labels, a coin selector chip, a 24 hour volume row and
 * a centred dialog message. Each function is an extension on the scope it is meant to be called
 * from, such as a box, a column or a lazy list item. Every piece takes ready-formatted strings and
 * pulls its spacing, typography and colours from the shared theme at composition time, so it holds
 * no state of its own.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection

import com.cytario.bot.presentation.create.view.LabelAmountColumn
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R

@Composable
fun AnimatedVisibilityScope.PriceRow(
    balance: String,
    currency: String,
) {
    // Lays out the value and its label as one row, with a fixed gap of itemSpacing under it to
    // separate it from whatever follows.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Arrangement.spacedBy with Alignment.End pushes both texts toward the end edge and keeps
        // a gap of itemSpacing between them, instead of spreading them across the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text is built as balance, then a space, then currency, so "1.5" and "BTC" give
            // "1.5 BTC". TextDirection.Ltr keeps that order inside right-to-left text, and
            // maxLines = 1 stops a long value from wrapping.
            Bit24ProText(
                text = "$balance $currency",
                style = currentTypography.body.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.colorSystem.textPrimary,
                maxLines = 1
            )
            Bit24ProText(
                textRes = R.string.priceWithColon_,
                style = currentTypography.body,
                color = Bit24Theme.colorSystem.textSecondary
            )
        }
        // Adds itemSpacing below the row, so a caller placing rows one after another does not need
        // to add its own gap.
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.itemSpacing)
        )
    }
}

@Composable
fun BoxScope.AccountActivityItem(
    status: String,
    lastLogin: String,
) {
    // The horizontal padding uses iconSize as its inset, and it also insets the divider at the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.iconSize)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions.contentPadding)
        ) {
            // Header: arrow icon followed by the section title
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon's padding is applied after size, so it shrinks the drawn arrow inside
                // the fixed headerIconSize box.
                Bit24ProIcon(
                    modifier = Modifier
                        .size(currentProDimensions.headerIconSize)
                        .padding(currentProDimensions.iconPadding),
                    resId = R.drawable.arrow_left
                )
                Bit24ProText(
                    textRes = R.string.accountActivities,
                    style = currentTypography.title,
                )
            }
            Spacer(
                modifier = Modifier
                    .height(currentProDimensions.sectionSpacing)
            )
            // Places the two captions at the end edge of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The status argument fills the placeholder of the time_ format string.
                Bit24ProText(
                    text = stringResource(R.string.time_, status),
                    style = currentTypography.caption,
                    color = Bit24Theme.colorSystem.textTertiary
                )
                // Uses headerIconSize as the gap between the two captions, which lines up with the
                // header icon's width.
                Spacer(
                    modifier = Modifier
                        .width(currentProDimensions.headerIconSize)
                )
                Bit24ProText(
                    text = stringResource(R.string.lastLogin, lastLogin),
                    style = currentTypography.caption,
                    color = Bit24Theme.colorSystem.textTertiary
                )
            }
        }
        // Sits outside the inner column, so the vertical contentPadding stays above the line and
        // nothing is added below it.
        HorizontalDivider(
            color = Bit24Theme.colorSystem.divider
        )
    }
}

@Composable
fun BoxScope.AddAmountContent(
    amount: String,
    currency: String,
) {
    // Puts the add image before the amount, with iconTextSpacing between them and itemSpacing
    // above and below.
    Row(
        modifier = Modifier.padding(vertical = currentProDimensions.itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.iconTextSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProImage(
            modifier = Modifier.size(currentProDimensions.iconSize),
            resId = R.drawable.add_
        )
        // Uses the same style as UnderlinedAmountContent: an underline and left-to-right order, so
        // "10 USDT" keeps its number first.
        Bit24ProText(
            text = "$amount $currency",
            style = currentTypography.body.copy(
                textDecoration = TextDecoration.Underline,
                textDirection = TextDirection.Ltr
            )
        )
    }
}

@Composable
fun BoxScope.CoinSelectorContent(
    title: String,
    iconUrl: String,
) {
    // Lays out the down arrow, then the title, then the remote coin icon. Both icons are given
    // iconSize so the two ends of the chip match.
    Row(
        modifier = Modifier.padding(
            horizontal = currentProDimensions.contentPadding,
            vertical = currentProDimensions.compactVerticalPadding
        ),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.compactSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProIcon(
            modifier = Modifier.size(currentProDimensions.iconSize),
            resId = R.drawable.ic_arrow_down
        )
        Bit24ProText(
            text = title,
            style = currentTypography.caption
        )
        // Loads the coin icon from iconUrl when it is composed, rather than from a bundled
        // resource.
        Bit24ProAsyncImage(
            modifier = Modifier.size(currentProDimensions.iconSize),
            url = iconUrl
        )
    }
}

@Composable
fun LazyItemScope.QuoteVolumeItem(
    quoteCoin: String,
    volume: String,
) {
    // Passes null as the first and third arguments. The label is the quote_coin_volume_in_24_h
    // format filled with quoteCoin, and the amount is the result of truncateDecimals called with 0
    // and volume.
    LabelAmountColumn(
        null,
        stringResource(R.string.quote_coin_volume_in_24_h, quoteCoin),
        null,
        truncateDecimals(0, volume)
    )
}

@Composable
fun BoxScope.UnderlinedAmountContent(
    amount: String,
    currency: String,
) {
    // Shows the same text as AddAmountContent but without the leading image, for places that need
    // only the underlined amount.
    Bit24ProText(
        text = "$amount $currency",
        style = currentTypography.body.copy(
            textDecoration = TextDecoration.Underline,
            textDirection = TextDirection.Ltr
        )
    )
}

@Composable
fun ColumnScope.DialogMessageContent(
    title: String,
    message: String,
) {
    // Stacks the title, a gap of itemSpacing and then the message, both centred.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // fillMaxWidth is needed here because TextAlign.Center only centres text within the Text's
        // own bounds. Without it, a short title would sit at the start edge.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style = currentTypography.headline,
            textAlign = TextAlign.Center
        )
        Spacer(
            modifier = Modifier
                .height(currentProDimensions.itemSpacing)
        )
        // The message uses the smaller caption style and the secondary text colour, so it reads
        // below the headline title.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = message,
            style = currentTypography.caption,
            color = Bit24Theme.colorSystem.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
