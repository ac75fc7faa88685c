/*
 * Renders a vertical column with a custom-sized icon button above a caption. Every icon, color,
 * state, click and label value comes from the constructor, so callers describe an item as data and
 * draw it later by calling invoke.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/** Content of a clickable item: an icon button with a label below it. */
class ClickableItemContent(
    val icon: IconButtonType,
    val iconResId: Int,
    val iconTint: Long,
    val iconViewState: ViewState,
    val backgroundTint: Long,
    val onClick: () -> Unit,
    val textResId: Int,
) {

    /**
     * This must run inside composition. Theme dimensions, colors and typography are read on each
     * call, so the item follows the theme in effect where it is drawn.
     */
    @Composable
    fun invoke(scope: BoxScope) {
        // The gap between button and label is the theme's itemSpacing, and centering keeps a label
        // of any width under the button.
        Column(
            verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The size is Custom, built from the theme's icon size and paddings. iconViewState and
            // onClick are passed through unchanged, so the caller alone controls the button's
            // state and action.
            IconButton(
                iconBackgroundColor = Bit24Theme.currentColorSystem().iconButtonBackground,
                iconButtonSize = IconButtonSize.Custom(
                    horizontalIconSize = currentProDimensions().iconSize,
                    horizontalIconPadding = currentProDimensions().iconHorizontalPadding,
                    verticalIconPadding = currentProDimensions().iconVerticalPadding,
                ),
                iconButtonType = icon,
                iconResId = iconResId,
                curveType = CurveType.Full,
                iconColor = iconTint,
                viewState = iconViewState,
                backgroundColor = backgroundTint,
                onClick = onClick,
            )
            // The label's color and style are fixed to primary text and caption; only textResId
            // varies.
            stringResourceText(
                text = textResId,
                colorResId = Bit24Theme.currentColorSystem().textPrimary,
                textStyle = currentTypography().caption
            )
        }
    }
}
