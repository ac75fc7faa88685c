/*
 * Draws a full-width toolbar as one Box that stacks three layers: a row of up to two round icon
 * buttons at the start edge, a title or caller-supplied content, and a dismiss button at the end
 * edge. Every colour, padding and size defaults to the current Bit24 colour system, typography and
 * pro dimensions. Each start-edge button appears only when its drawable id is given, and each has
 * its own click callback and ViewState, so one can show loading while the other stays clickable.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * actionTint defaults to iconTint, and iconTint also paints the bar background, so passing only
 * iconTint changes both; set actionTint separately to tell them apart. elevation draws no shadow
 * here: it becomes the third size value of the dismiss button.
 */
@Composable
fun Bit24ProToolbar(
    modifier: Modifier = Modifier,
    titleResId: Int? = null,
    title: String? = null,
    titleStyle: TextStyle = currentTypography.title,
    titleColor: Color = Bit24Theme.currentColorSystem.primaryText,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    alignment: Alignment = Alignment.Center,
    iconResId: Int? = null,
    subtitleResId:Int? = null,
    showDivider : Boolean = false,
    navigationIconResId: Int = R.drawable.back,
    centered: Boolean = true,
    dismissColor: Color = Bit24Theme.currentColorSystem.iconButtonBackground,
    startColor: Color =  Bit24Theme.currentColorSystem.iconButtonBackground,
    navigationColor: Color =  Bit24Theme.currentColorSystem.iconButtonBackground,
    elevation: Dp = currentProDimensions.iconButtonSize,
    iconTint: Color = Bit24Theme.currentColorSystem.toolbarBackground,
    actionTint: Color = iconTint,
    actionPadding : PaddingValues = PaddingValues(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.verticalPadding),
    navigationPadding : PaddingValues = PaddingValues(currentProDimensions.iconPadding),
    leadingState: ViewState = ViewState.Content,
    trailingState: ViewState = ViewState.Content,
    onStartClick: () -> Unit = {},
    onEndClick : () -> Unit = {},
    actionContent: @Composable (() -> Unit)? = null,
    onDismiss: () -> Unit = {},
) {
    // In a Box the start row, title and dismiss button are overlaid rather than placed side by
    // side, so only their alignments keep them apart.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(iconTint, RectangleShape)
            .padding(actionPadding),
        contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier.align(Alignment.CenterStart).padding(navigationPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The leading button gets its own Box so the divider dot can be aligned to that
            // button's top-end corner.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                if (iconResId!=null){
                    Bit24ProNewIconButton(
                        type = IconButtonType.Icon(),
                        iconResId = iconResId,
                        size = IconButtonSize.Custom(currentProDimensions.iconButtonSize,currentProDimensions.iconPadding,currentProDimensions.iconSize),
                        curveType = CurveType.Full,
                        tint = actionTint,
                        backgroundColor = startColor,
                        viewState = leadingState,
                        loadingColor = Bit24Theme.currentColorSystem.iconButtonBackground,
                        onClick = onStartClick
                    )
                    // The dot depends on the leading icon, so showDivider has no effect when
                    // iconResId is null.
                    if (showDivider){
                        // Clipping before sizing and filling makes a round dot itemSpacing wide,
                        // inset by dividerPadding.
                        Box(Modifier.align(Alignment.TopEnd)
                            .padding(currentProDimensions.dividerPadding)
                            .clip(CircleShape)
                            .size(currentProDimensions.itemSpacing)
                            .background(Bit24Theme.currentColorSystem.divider, RectangleShape))
                    }
                }

                // The Spacer is stacked inside the Box, not placed after the button, so it only
                // gives the Box a minimum width of itemSpacing; with no leading icon the Row still
                // reserves that width.
                Spacer(Modifier.width(currentProDimensions.itemSpacing))
            }
        if (subtitleResId!=null){
            // The second button uses navigationColor, trailingState and onEndClick, and sits
            // itemSpacing after the first through the Row's arrangement.
            Bit24ProNewIconButton(
                type = IconButtonType.Icon(),
                iconResId =subtitleResId,
                size = IconButtonSize.Custom(currentProDimensions.iconButtonSize,currentProDimensions.iconPadding,currentProDimensions.iconSize),
                curveType = CurveType.Full,
                tint = actionTint,
                backgroundColor = navigationColor,
                viewState = trailingState,
                loadingColor = Bit24Theme.currentColorSystem.iconButtonBackground,
                onClick = onEndClick
            )
        }
            }
        // A non-null actionContent replaces the title entirely, and titleResId and title are then
        // ignored.
        if (actionContent != null) {
            actionContent()
        } else {
            // titleResId and title are checked separately, so when both are set both texts are
            // drawn at the same alignment and padding, each cut to one line.
            titleResId?.let {
                plainText(
                    modifier = Modifier
                        .align(alignment)
                        .padding(contentPadding),
                    style = titleStyle,
                    text = stringResource(titleResId),
                    color = titleColor,
                    maxLines = 1
                )
            }
            title?.let {
                plainText(
                    modifier = Modifier
                        .align(alignment)
                        .padding(contentPadding),
                    style = titleStyle,
                    text = title,
                    color = titleColor,
                    maxLines = 1
                )
            }
        }
        // With centered false there is no dismiss button and onDismiss is never called; a Spacer
        // one button wide is placed at the Box's top-start instead.
        if (centered) {
            // The third size argument is elevation where the start buttons pass iconSize, so by
            // default this icon gets iconButtonSize.
            Bit24ProNewIconButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                type = IconButtonType.Icon(),
                iconResId = navigationIconResId,
                size = IconButtonSize.Custom( currentProDimensions.iconButtonSize, currentProDimensions.iconPadding,elevation),
                curveType = CurveType.Full,
                backgroundColor = dismissColor,
                onClick = onDismiss
            )
        } else {
            Spacer(
                modifier = Modifier.width(currentProDimensions.iconButtonSize)
            )
        }
    }
}
