/*
 * Lays out two labelled values side by side, split by a thin vertical divider. Each half is a
 * column with a small, secondary-coloured title above a single-line body value. The highlighted
 * flag changes only the divider colour. All sizes, type styles and colours come from the shared
 * theme lookups, so the row follows the current theme.
 */
package com.cytario.security.presentation.pages.accountInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun SheetKeyValueRow(
    modifier: Modifier,
    leftTitle: String,
    leftValue: String,
    rightTitle: String,
    rightValue: String,
    highlighted: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both halves take weight 1f, so they split the width left over after the divider's fixed
        // width equally. Only this left half adds end padding, which keeps its text clear of the
        // divider.
        Column(modifier = Modifier.weight(1f).padding(end = currentProDimensions().contentSpacing), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The weighted spacer takes up the free space first, pushing the title to the
                // row's end edge while the value below stays start-aligned.
                Spacer(Modifier.weight(1f))
                plainText(text = leftTitle, style = currentTypography().caption, color = Bit24Theme.colors.textSecondary)
            }
            // maxLines = 1 keeps each half one line tall, so long values are cut off rather than
            // wrapped.
            plainText(text = leftValue, style = currentTypography().body, maxLines = 1)
        }
        // When not highlighted, DividerDefaults.color is passed so the divider's own default colour
        // applies.
        VerticalDivider(modifier = Modifier.height(currentProDimensions().dividerHeight).width(currentProDimensions().dividerWidth), color = if(highlighted) Bit24Theme.colors.dividerHighlight else DividerDefaults.color)
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.weight(1f))
                plainText(text = rightTitle, style = currentTypography().caption, color = Bit24Theme.colors.textSecondary)
            }
            plainText(text = rightValue, style = currentTypography().body, maxLines = 1)
        }
    }
}
