/*
 * Lays out one labelled row on the order detail screen. The value, with an optional copy button
 * before it, is grouped at the start of the row, and the localized label is pushed to the far end
 * by a weighted spacer. The copy button hands back the same string that is displayed. The caller's
 * text direction applies only to the value, never to the label.
 */
package com.garlania.bit24.presentation.otcHistoryDetail.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * keyRes must be a string resource id. When onCopyCallback is null, no button is drawn and the
 * value sits alone in its group.
 */
@Composable
fun DetailRow(
    modifier: Modifier = Modifier,
    @StringRes keyRes: Int,
    value: String,
    textDirection: TextDirection,
    onCopyCallback: ((String) -> Unit)? = null
) {
    // Both ends of the row are inset by horizontalPadding. itemSpacing also leaves a minimum gap
    // between the value group and the label when the value is long.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Wraps the button and the value so they stay together with the tighter smallSpacing gap,
        // rather than the outer itemSpacing.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().smallSpacing),
            verticalAlignment = Alignment.CenterVertically

        ) {
            // The copy button is shown only when a copy callback is given
            onCopyCallback?.let { onCopy ->
                Bit24ProNewIconButton(
                    type = IconButtonType.Icon(),
                    iconRes = R.drawable.ic_copy,
                    size = IconButtonSize.Medium,
                    curve = CurveType.Full,
                    color = Bit24Theme.currentColorSystem().iconButtonColor,
                    onClick = {
                        onCopy(value)
                    }
                )
            }
            // The body style is copied with the caller's textDirection, so only this text changes
            // direction.
            StyledText(
                text = value,
                style = currentTypography().body.copy(textDirection = textDirection)
            )
        }
        // weight(1f) takes whatever width is left. This keeps the label at the far end. Without
        // it, the label would follow the value directly.
        Spacer(modifier = Modifier.weight(1f))
        // The label uses the secondary text color, which sets it apart from the value.
        StyledText(
            text = stringResource(keyRes),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().secondaryText
        )
    }
}
