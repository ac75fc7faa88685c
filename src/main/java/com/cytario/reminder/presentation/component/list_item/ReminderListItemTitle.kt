/*
 * Builds the two-line header of one reminder entry: a delete icon on the left, and text filling
 * the rest of the row. The first line pairs a title for the reminder type with a detail string
 * whose form depends on that type. The second line pairs the active or inactive status with the
 * repeat mode. All strings are read from resources on each composition, and the quote currency
 * comes from the parent MainReminder rather than from the item.
 */
package com.cytario.reminder.presentation.component.list_item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentTypography
import com.cytario.reminder.presentation.getChangesTimeFrameStringRes
import com.cytario.reminder.presentation.getReminderTypeStringRes
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.util.common.ext.formatWithGrouping
import ir.myter.bit24.R

@Composable
fun ReminderListItemTitle(
    subItem: ReminderItem,
    mainReminder: MainReminder,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null quote currency becomes an empty string, so the detail text still builds. For example,
    // "usdt" is shown as "USDT".
    val quoteCurrency = mainReminder.quoteCurrency.orEmpty().uppercase()
    
        val primary = SpanStyle(
            color = Bit24Theme.currentColorSystem.primaryText,
            fontSize = 14.sp,
        )
        val secondary = SpanStyle(
            color = Bit24Theme.currentColorSystem.secondaryText,
            fontSize = 12.sp,
        )
        val type: ReminderType? = subItem.type
        val active: Boolean = subItem.active
        val targetPrice: String = subItem.targetPrice

        // A null type gives an empty title, and the detail falls through to the else branch below.
        val mainTitle = type?.let { stringResource(it.getReminderTypeStringRes()) } ?: ""

        // PriceBase shows the currency and the grouped target price in one parenthesised group.
        // Every other type, null included, is treated as a percentage change.
        val info = when (type) {
            ReminderType.PriceBase ->
                stringResource(R.string.dataInParanteses, quoteCurrency + " " + targetPrice.formatWithGrouping())

            else -> {
                // Only ReminderChangeDirection.UP picks the plus string. Any other direction, null
                // included, picks minus.
                val plusMinus = stringResource(
                    if (subItem.changeDirection == ReminderChangeDirection.UP) R.string.plus else R.string.minus
                )
                // The leading space separates the time frame from the sign. A null time frame adds
                // nothing.
                val timeFrame = subItem.changesTimeFrame
                    ?.let { " " + stringResource(it.getChangesTimeFrameStringRes()) }
                // The raw targetPrice is used here, not the grouped one. Price "5" with direction
                // UP gives "%5" followed by the plus string and the time frame, all inside
                // parentheses.
                val pricePlusMinus = stringResource(
                    R.string.dataInParanteses,
                    "%" + targetPrice + plusMinus + (timeFrame ?: "")
                )

                // The result is two parenthesised groups joined by a space: the change, then the
                // currency.
                pricePlusMinus + " " + stringResource(R.string.dataInParanteses, quoteCurrency)
            }
        }

        val isActive = if (active) {
            stringResource(R.string.active)
        } else {
            stringResource(R.string.inactive)
        }

        // The repeat flag picks between the everyTime and onlyOneTime strings, and the choice is
        // wrapped in parentheses like the detail text.
        val isRepeat = stringResource(
            R.string.dataInParanteses,
            if (subItem.repeat) {
                stringResource(R.string.everyTime)
            } else {
                stringResource(R.string.onlyOneTime)
            }
        )

        
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The trash button only forwards to onDeleteClick; this composable does not confirm
            // the delete.
            IconButton(
                type = IconButtonType.Icon(),
                iconRes = R.drawable.trash,
                size = IconButtonSize.Small,
                curveType = CurveType.Full,
                backgroundColor = Bit24Theme.currentColorSystem.defaultBackground,
                onClick = onDeleteClick
            )
            // weight(1f) gives the text column all the width left after the icon, so the ellipsis
            // can cut long text.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first line forces right-to-left text direction and is cut to one ellipsised
                // line.
                annotatedText(
                    text = buildAnnotatedString {
                        withStyle(primary) { append(mainTitle) }
                        append(" ")
                        withStyle(secondary) { append(info) }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = currentTypography.body.copy(textDirection = TextDirection.Rtl),
                    contentColor = Bit24Theme.currentColorSystem.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The second line keeps the plain body style, without the right-to-left override
                // used on the first line.
                annotatedText(
                    text = buildAnnotatedString {
                        // The colour is the first positional parameter of SpanStyle. An active
                        // reminder uses activeText and an inactive one uses secondaryText.
                        withStyle(SpanStyle(Bit24Theme.currentColorSystem.let { if (active) it.activeText else it.secondaryText })) {
                            append(isActive)
                        }
                        append(" ")
                        withStyle(secondary) { append(isRepeat) }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    style = currentTypography.body,
                    contentColor = Bit24Theme.currentColorSystem.secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

            }

        }
    
}
