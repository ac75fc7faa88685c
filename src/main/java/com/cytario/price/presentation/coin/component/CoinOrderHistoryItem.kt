/*
 * Renders one order-history row for an `Order`, with no state of its own; everything is read from
 * the order and the theme on each recomposition. The left column shows the creation date and time,
 * then the status text colored by `statusValue`. The date and time come from `createdAt` in
 * seconds, moved forward 3 h 30 min and turned into a date through `DateUtil.toJalaliDate`. The
 * right group shows `baseFaName`, the grouped amount, and a round badge. The badge's background,
 * arrow rotation and tint are all chosen from `typeValue`.
 */
package com.cytario.price.presentation.coin.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.formatText
import com.cytario.util.common.ext.orDefault
import ir.myter.bit24.R
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@Composable
fun CoinOrderHistoryItem(modifier: Modifier = Modifier, order: Order) {
    // Read once and reused for row padding, the spacers, the badge size and the icon size.
    val dimensions = currentProDimensions

    // With `SpaceBetween`, the date/status column sits at one edge and the name/amount/badge group
    // at the other, whatever the text widths.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensions.verticalPadding, horizontal = dimensions.horizontalPadding
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                // The timestamp is in seconds (UTC) and is shown shifted by +03:30
                val dateCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)
                // A null or non-numeric `createdAt` becomes 0, the epoch. After the shift below,
                // that shows as 03:30:00, and 1970, 1, 1 is passed to the date conversion.
                dateCalendar.timeInMillis = (order.createdAt?.toLongOrNull() ?: 0L) * 1000
                // `add` carries into the next day. For example, 22:00 UTC plus 3 h 30 min gives
                // 01:30 with `DAY_OF_MONTH` one higher, so the shown date can differ from the UTC
                // date.
                dateCalendar.add(Calendar.HOUR_OF_DAY, 3)
                dateCalendar.add(Calendar.MINUTE, 30)
                // `Calendar.MONTH` counts from 0, so the `+ 1` passes months 1–12. The returned
                // value is read at indices 0, 1 and 2 and printed as year/month/day.
                val date = DateUtil.toJalaliDate(
                    dateCalendar.get(Calendar.YEAR),
                    dateCalendar.get(Calendar.MONTH) + 1,
                    dateCalendar.get(Calendar.DAY_OF_MONTH)
                )
                plainText(
                    text = String.formatText("%04d/%02d/%02d", date[0], date[1], date[2]),
                    style = currentTypography.body
                )
                Spacer(Modifier.width(dimensions.smallSpacing))
                // A second calendar repeats the same seconds-to-millis conversion and shift. It
                // must stay identical to `dateCalendar`, or the shown time and date would refer to
                // different instants.
                val timeCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US)
                timeCalendar.timeInMillis = (order.createdAt?.toLongOrNull() ?: 0L) * 1000
                timeCalendar.add(Calendar.HOUR_OF_DAY, 3)
                timeCalendar.add(Calendar.MINUTE, 30)
                plainText(
                    text = String.formatText(
                        "%02d:%02d:%02d",
                        timeCalendar.get(Calendar.HOUR_OF_DAY),
                        timeCalendar.get(Calendar.MINUTE),
                        timeCalendar.get(Calendar.SECOND)
                    ),
                    color = Bit24Theme.colors.grayDarkMode,
                    style = currentTypography.caption
                )
            }
            // A null `statusText` gives an empty text. Only `Successful` (green) and
            // `UnSuccessful` (red) get a distinct color; `All`, `InProcess` and `Unknown` share
            // `gray2Mode`.
            plainText(
                text = order.statusText ?: "",
                color = when (order.statusValue) {
                    is OTCOrderStatus.All -> Bit24Theme.colors.gray2Mode
                    is OTCOrderStatus.InProcess -> Bit24Theme.colors.gray2Mode
                    is OTCOrderStatus.Successful -> Bit24Theme.colors.greenMode
                    is OTCOrderStatus.UnSuccessful -> Bit24Theme.colors.redMode
                    OTCOrderStatus.Unknown -> Bit24Theme.colors.gray2Mode
                },
                style = currentTypography.caption
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                plainText(text = order.baseFaName ?: "", style = currentTypography.body)
                // `TextDirection.Content` makes the text direction follow the formatted string
                // itself rather than the surrounding layout. `maxLines = 1` with ellipsis stops a
                // long amount from growing the row.
                plainText(
                    text = stringResource(
                        R.string.amountWithNumber, order.amount.orDefault("-").formatWithGrouping()
                    ),
                    style = currentTypography.caption.copy(textDirection = TextDirection.Content),
                    color = Bit24Theme.colors.gray2Mode,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The gap between the text column and the badge uses `verticalPadding` as a horizontal
            // width.
            Spacer(Modifier.width(dimensions.verticalPadding))

            // For order types other than `Buy`, `Sell` and `SmallBalance`, the background is
            // transparent. The box still takes `iconBoxSize`, so rows stay aligned.
            Box(
                modifier = Modifier
                    .size(dimensions.iconBoxSize)
                    .clip(CircleShape)
                    .background(
                        when (order.typeValue) {
                            is OTCOrderType.Buy,
                            -> Bit24Theme.colors.cyan100
                            is OTCOrderType.Sell,
                            is OTCOrderType.SmallBalance,
                            -> Bit24Theme.colors.partialWhenLight
                            else -> Color.Transparent
                        }
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // One back-arrow drawable serves every type. It is rotated 135° for `Buy` and −45°
                // for `Sell`/`SmallBalance`, which makes them point in opposite directions (180°
                // apart). Any other type gets 0° and a transparent tint, so the arrow is not
                // visible.
                renderImage(
                    resId = R.drawable.ic_arrow_back, modifier = Modifier
                        .padding(dimensions.smallSpacing)
                        .size(dimensions.iconSize)
                        .rotate(
                            degrees = when (order.typeValue) {
                                is OTCOrderType.Buy,
                                -> 135F
                                is OTCOrderType.Sell,
                                is OTCOrderType.SmallBalance,
                                -> -45F
                                else -> 0F
                            }
                        ),
                    colorFilter = ColorFilter.tint(
                        color = when (order.typeValue) {
                            is OTCOrderType.Buy -> Bit24Theme.colors.blueMode
                            is OTCOrderType.Sell,
                            is OTCOrderType.SmallBalance,
                            -> Bit24Theme.colors.sellIconTint
                            else -> Color.Transparent
                        }
                    )
                )
            }
        }
    }
}
