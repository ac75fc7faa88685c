/*
 * Lays out one label and value row. The value, with an optional copy button in front of it, fills
 * one half of the width, and the label, taken from a string resource, fills the other half. When
 * enabled is true, tapping the small copy icon passes data to onSelect. Otherwise no button is
 * drawn, so onSelect is never called.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun GiftHistoryInfoRow(
    modifier: Modifier = Modifier,
    title: Int,
    enabled: Boolean = false,
    onSelect: (String) -> Unit = {},
    data: String
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)
    ) {
        // Both this inner Row and the title text use weight(1f), which splits the width equally
        // between value and label once itemSpacing is taken out between them.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The default enabled = false gives a read-only row, so callers must opt in to get the
            // copy button.
            if (enabled) {
                Bit24ProNewIconButton(
                    iconButtonType = IconButtonType.Icon(
                        Bit24Theme.currentColorSystem.bgRaised
                    ),
                    size = IconButtonSize.Small,
                    iconRes = R.drawable.ic_copy,
                    cornerType = CurveType.Full,
                    contentColor = Bit24Theme.currentColorSystem.iconSecondary,
                    onClick = { onSelect(data) },
                )
            }
            // The value is forced left-to-right so that codes, amounts and dates keep their
            // character order in a right-to-left layout. It is limited to a single line.
            Bit24ProText(
                text = data,
                style = currentTypography.caption1.copy(textDirection = TextDirection.Ltr),
                textAlign = TextAlign.Start,
                maxLines = 1
            )
        }
        // title is a string resource id (Int), not text, and it is handed to Bit24ProText as it
        // is.
        Bit24ProText(
            modifier = Modifier.weight(1f),
            text = title,
            style = currentTypography.caption1,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
    }
}
