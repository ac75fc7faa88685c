/*
 * Maps an integer variant to one way of showing a single string, mostly through plainText with
 * theme typography and colours. Variants 0 to 4, 6 to 8 and any unmatched number are built here
 * from Row, Spacer and plainText. Variants 5, 9 and 10 pass the text straight to ChangeLogItem,
 * ErrorDialogWithBack and LoginBonusBanner. The variant and text are fixed at construction, so
 * each instance always takes the same branch.
 */
package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.auth.presentation.component.LoginBonusBanner
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pages.presentation.splash.ChangeLogItem
import com.cytario.wallet.presentation.withdraw.cash.component.dialog.error.ErrorDialogWithBack

// Text content slots: plain labels, labels in a row with a spacer, or
// re-invocation of a screen composable with the same text.
class TextLabelSlot(
    val variant: Int,
    val text: String
) {
    @Composable
    operator fun invoke(
    ) {
when (variant) {
        // Variants 0 and 1 differ only in type size, bodyMedium here and bodySmall there, and both
        // use the secondary text colour.
        0 -> {
            plainText(
                text = text,
                style = currentTypography().bodyMedium,
                color = Bit24Theme.currentColorSystem().textSecondary,
            )
        }

        1 -> {
            plainText(
                text = text,
                style = currentTypography().bodySmall,
                color = Bit24Theme.currentColorSystem().textSecondary,
            )
        }

        // The text comes first and a labelSpacing spacer follows, so the gap sits after the label;
        // the row is inset by horizontalPadding with no vertical padding.
        2 -> {
            Row(
                modifier = Modifier.padding(
                    horizontal = currentProDimensions().horizontalPadding,
                    vertical = 0.dp
                ),
                horizontalArrangement = Arrangement.Start,
            ) {
                plainText(
                    text = text,
                    style = currentTypography().bodyMedium,
                    color = Bit24Theme.currentColorSystem().textTertiary
                )
                Spacer(modifier = Modifier.width(currentProDimensions().labelSpacing))
            }
        }

        // This mirrors variant 2 with the spacer before the text and an innerHorizontalPadding
        // inset, so the label starts innerHorizontalPadding plus labelSpacing from the start edge.
        3 -> {
            Row(
                modifier = Modifier.padding(
                    horizontal = currentProDimensions().innerHorizontalPadding,
                    vertical = 0.dp
                ),
                horizontalArrangement = Arrangement.Start,
            ) {
                Spacer(modifier = Modifier.width(currentProDimensions().labelSpacing))
                plainText(
                    text = text,
                    style = currentTypography().bodyMedium,
                    color = Bit24Theme.currentColorSystem().textTertiary
                )
            }
        }

        // fillMaxWidth is what lets TextAlign.Center take effect, because a text sized to its own
        // content has no spare width to centre within.
        4 -> {
            plainText(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                style = currentTypography().bodyMedium,
                color = Bit24Theme.currentColorSystem().textTertiary,
                textAlign = TextAlign.Center
            )
        }

        5 -> {
            ChangeLogItem(text = text)
        }

        // Uses the same spacer-then-text order as variant 3 but puts no padding on the row.
        6 -> {
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                Spacer(
                    modifier = Modifier.width(currentProDimensions().labelSpacing)
                )
                plainText(
                    text = text,
                    style = currentTypography().bodyMedium,
                    color = Bit24Theme.currentColorSystem().textTertiary
                )
            }
        }

        // Works like variant 4 but aligns the text to the start across the full width.
        7 -> {
            plainText(
                modifier = Modifier.fillMaxWidth(),
                text = text,
                style = currentTypography().bodyMedium,
                color = Bit24Theme.currentColorSystem().textTertiary,
                textAlign = TextAlign.Start
            )
        }

        // Uses the same order as variant 2 without the row padding, so the only gap is the
        // trailing labelSpacing.
        8 -> {
            Row(
                horizontalArrangement = Arrangement.Start,
            ) {
                plainText(
                    text = text,
                    style = currentTypography().bodyMedium,
                    color = Bit24Theme.currentColorSystem().textTertiary
                )
                Spacer(
                    modifier = Modifier.width(currentProDimensions().labelSpacing)
                )
            }
        }

        // Variants 9 and 10 pass on only the text; no style, colour or modifier from this class
        // reaches these composables.
        9 -> {
            ErrorDialogWithBack(text = text)
        }

        10 -> {
            LoginBonusBanner(text = text)
        }

        else -> {
            // Any variant outside 0 to 10, such as 11 or -1, renders exactly like variant 1.
            plainText(
                text = text,
                style = currentTypography().bodySmall,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
        }
    }
}
}
