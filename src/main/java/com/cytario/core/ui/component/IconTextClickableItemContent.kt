/*
 * Lays out one full-width row made of a start spacer, an icon button, a text area that takes the
 * remaining width, and an end spacer. When text is null or blank, a string resource is shown in
 * the tertiary text color instead. An optional trailing slot follows the text only when
 * showDivider is true. The icon button and the text do not share a click target; only the button
 * receives onClick.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.proDimensions

@Composable
fun BoxScope.IconTextClickableItemContent(
    @DrawableRes iconRes: Int,
    viewState: ViewState?,
    onClick: () -> Unit,
    text: String?,
    @StringRes fallbackTextRes: Int,
    textColor: Color,
    textStyle: TextStyle,
    textAlign: TextAlign,
    showDivider: Boolean,
    trailingItem: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(Modifier.width(proDimensions.itemStartSpacing))
        // A null viewState falls back to ViewState.Content. The button has a transparent
        // background and a full curve, is tinted from the theme's icon color, and takes its width,
        // padding and icon size from the theme dimensions.
        Bit24ProNewIconButton(
            iconId = iconRes,
            type = IconButtonType.Icon(),
            size = IconButtonSize.Custom(
                proDimensions.iconButtonWidth,
                proDimensions.iconPadding,
                proDimensions.iconSize,
            ),
            viewState = viewState ?: ViewState.Content,
            onClick = onClick,
            curveType = CurveType.Full,
            backgroundColor = Color.Transparent,
            tint = Bit24Theme.currentColorSystem.iconTint
        )
        // weight(1f) gives this inner row all the width left after the two spacers and the icon
        // button.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the single-line text shrink to make room for the trailing item. The
            // same isNullOrBlank test picks both the string and the color. For example, "  " shows
            // the fallback resource in tertiary color, while "Abc" shows as given in textColor.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                text = if (!text.isNullOrBlank()) text else stringResource(fallbackTextRes),
                style = textStyle,
                color = if (!text.isNullOrBlank()) textColor else Bit24Theme.currentColorSystem.tertiaryText,
                textAlign = textAlign,
                maxLines = 1
            )
            // Both the spacer and trailingItem are composed only when showDivider is true;
            // otherwise nothing follows the text.
            if (showDivider) {
                Spacer(Modifier.width(proDimensions.smallSpacing))
                trailingItem()
            }

        }
        // The end spacer balances the start spacer on the opposite edge.
        Spacer(Modifier.width(proDimensions.itemEndSpacing))
    }

}
