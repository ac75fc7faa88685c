/*
 * Draws one entry of an OTC order history list from a single Order, holding no state of its own.
 * The top row has a details button that fires onClick, then the base coin's name, symbol and icon.
 * The middle row has the creation time and two colored badges, one for the order's status and one
 * for its type. The bottom row shows the labeled amount and unit price side by side. Spacing,
 * shapes, colors and text styles all come from the theme helpers.
 */
package com.garlania.bit24.presentation.otcTab.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R

/**
 * Every section is drawn on each composition, with no conditional branches. Missing order fields
 * are replaced by fallback text, so an element is never hidden.
 */
@Composable
fun OTCHistoryOrderItem(
    modifier: Modifier = Modifier,
    item: Order,
    onClick: () -> Unit
) {
    // Theme padding surrounds the item, and the theme spacing separates its three rows evenly.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = currentProDimensions().verticalPadding
            ),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacing)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because the button comes first in the row, it sits at the start edge, and the coin
            // block fills the rest of the width.
            Bit24ProNewButton(
                size = ButtonSize.Medium,
                type = ButtonType.TextButton(),
                text = R.string.details,
                onClick = onClick,
                textStyle = currentTypography().button,
                color = Bit24Theme.currentColorSystem().primary
            )
            // weight(1f) gives this inner row all the width the button leaves over.
            Row(
                modifier = Modifier
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The name takes weight(1f) inside its row, so the icon keeps its fixed size and a
                // long name only narrows the text. For example, baseFaName "X" and baseSymbol
                // "BTC" render as "X (BTC)".
                plainText(
                    modifier = Modifier.weight(1f),
                    text = "${item.baseFaName} (${item.baseSymbol})",
                    style = currentTypography().title,
                )
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions().iconSize),
                    model = item.baseIcon
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer absorbs the free width, which pushes the date and both badges to
            // the end of the row.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            // A null or non-numeric createdAt becomes 0L instead of throwing. The result is passed
            // to formatDateTime as a long timestamp.
            val date = item.createdAt?.toLongOrNull() ?: 0L
            // A left-to-right text direction keeps the date's digits and separators in order
            // inside a right-to-left layout.
            plainText(
                text = DateUtil.formatDateTime(date),
                style = currentTypography().caption.copy(textDirection = TextDirection.Ltr),
                color = Bit24Theme.currentColorSystem().textSecondary
            )
            // The status badge background maps Successful to successContainer and InProcess to
            // warningContainer. Any other status value gets errorContainer. The text color inside
            // follows the same mapping, so the two when blocks must change together.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(currentProDimensions().badgeCornerRadius))
                    .background(
                        color =
                            when (item.statusValue) {
                            OTCOrderStatus.Successful -> Bit24Theme.currentColorSystem().successContainer
                            OTCOrderStatus.InProcess -> Bit24Theme.currentColorSystem().warningContainer
                            else -> Bit24Theme.currentColorSystem().errorContainer
                        }
                    ).padding(
                        horizontal = currentProDimensions().spacing,
                        vertical = currentProDimensions().smallSpacing
                    )
            ){
                // The label comes from statusText, with "-" given as the orDefault fallback. Its
                // color is chosen from statusValue, not from this text.
                plainText(
                    text = item.statusText.orDefault("-"),
                    style = currentTypography().body,
                    color = when (item.statusValue) {
                        OTCOrderStatus.InProcess -> Bit24Theme.currentColorSystem().warning
                        OTCOrderStatus.Successful -> Bit24Theme.currentColorSystem().success
                        else -> Bit24Theme.currentColorSystem().error
                    }
                )
            }
            // Only Buy gets the success colors for the type badge. Every other typeValue falls to
            // the error colors, both for the background here and for the text below.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(currentProDimensions().badgeCornerRadius))
                    .background(
                        color = when (item.typeValue) {
                            OTCOrderType.Buy -> Bit24Theme.currentColorSystem().successContainer
                            else -> Bit24Theme.currentColorSystem().errorContainer
                        },
                    ).padding(
                        horizontal = currentProDimensions().spacing,
                        vertical = currentProDimensions().smallSpacing
                    )
            ){
                plainText(
                    text = item.typeText.orDefault("-"),
                    style = currentTypography().body,
                    color = when (item.typeValue) {
                        OTCOrderType.Buy -> Bit24Theme.currentColorSystem().success
                        else -> Bit24Theme.currentColorSystem().error
                    }
                )
            }
        }
        // Two columns with equal weight split the width in half. Top alignment keeps one column in
        // place when the other wraps taller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Each column places a secondary-colored label above its value, and the value is
                // aligned to the column's end.
                stringResourceText(
                    modifier = Modifier.fillMaxWidth(),
                    text = R.string.amount,
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary
                )
                // Like price, a null amount shows the dash resource followed by the coin symbol.
                plainText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${item.amount?.formatWithGrouping() ?: stringResource(R.string.dash)} ${item.baseSymbol}",
                    style = currentTypography().body.copy(
                        textAlign = TextAlign.End,
                        textDirection = TextDirection.Ltr
                    ),
                    maxLines = 1,
                )
            }
            Column(
                modifier = Modifier.weight(1f)
            ) {
                stringResourceText(
                    modifier = Modifier.fillMaxWidth(),
                    text = R.string.price_pro,
                    style = currentTypography().body,
                    color = Bit24Theme.currentColorSystem().textSecondary
                )
                // The unit price is followed by quoteSymbol, while the amount uses baseSymbol. A
                // null eachPrice shows the dash resource. End alignment, left-to-right direction
                // and a single line keep the number and its symbol together at the column's edge.
                plainText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${item.eachPrice?.formatWithGrouping() ?: stringResource(R.string.dash)} ${item.quoteSymbol}",
                    style = currentTypography().body.copy(
                        textAlign = TextAlign.End,
                        textDirection = TextDirection.Ltr
                    ),
                    maxLines = 1,
                )
            }
        }

    }
}
