/*
 * Builds a card-style dialog with a header image, caller-supplied header and footer slots, and an
 * optional close button. ProFieldDialog either wraps the card in a platform Dialog or, when
 * useBottomSheet is true, emits the same card inline for a surrounding container to host. Both
 * branches build the same layers: a rounded, themed Box that holds a centered Column, with the
 * close button drawn over it. The Column contains ProImageType, then headerContent, then a padded
 * footer Column. onCloseClick serves both as the Dialog's dismiss callback and as the close
 * button's click.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.CurveType
import ir.myter.bit24.R

/**
 * Image size and colors go straight to ProImageType; a non-null backgroundColor replaces the
 * primary-to-secondary gradient. topPadding sets the gap above the image, bottomPadding the gap
 * below it, and contentTopPadding the gap between headerContent and footerContent.
 */
@Composable
fun ProFieldDialog(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
    @DrawableRes imageResId: Int,
    imageHeight: Dp,
    imageSpacing: Dp,
    backgroundColor: Color? = null,
    primaryColor: Color,
    secondaryColor: Color,
    topPadding: Dp,
    showCloseButton: Boolean = true,
    @DrawableRes closeIconRes: Int = R.drawable.close_icon_new,
    bottomPadding: Dp = 0.dp,
    useBottomSheet: Boolean = false,
    // دو content مجزا
    headerContent: @Composable ColumnScope.() -> Unit,
    contentTopPadding: Dp,
    footerContent: @Composable ColumnScope.() -> Unit
) {
    // The two branches differ only in the Dialog wrapper, so any layout change has to be made in
    // both.
    if (!useBottomSheet) {
        // usePlatformDefaultWidth = false lets the card span the full window width minus
        // dialogSpacing, instead of the platform's narrower default. Back presses and outside taps
        // only call onCloseClick; the dialog stays until the caller stops composing it.
        Dialog(
            onDismissRequest = onCloseClick,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // Padding comes before clip, so dialogSpacing serves as the outer margin and also as
            // the corner radius. Background comes after clip, so the fill is rounded too. A Box is
            // used so the close button can overlay the Column.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(currentProDimensions().dialogSpacing)
                    .clip(RoundedCornerShape(currentProDimensions().dialogSpacing))
                    .background(Bit24Theme.currentColorSystem.dialogBackground, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // Content
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(
                            top = topPadding,
                            bottom = currentProDimensions().dialogSpacing
                        )
                        .padding(horizontal = currentProDimensions().dialogSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Image for Dialog
                    ProImageType(
                        modifier = Modifier.padding(bottom = bottomPadding),
                        imageRes = imageResId,
                        imageHeight = imageHeight,
                        imageSpacing = imageSpacing,
                        backgroundColor = backgroundColor,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor
                    )
                    // headerContent runs in the centered Column directly under the image, so its
                    // children are centered horizontally unless they set their own alignment.
                    headerContent()

                    // The nested Column gives footerContent full width and its own top offset,
                    // contentTopPadding, separate from the header's spacing.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = contentTopPadding)
                    )
                    {
                        // footerContent receives this inner Column's scope, so any align calls it
                        // makes refer to this Column, not the outer one.
                        footerContent()
                    }
                }

                // Close Button for Dialog
                if (showCloseButton) {
                    // The button is drawn after the Column, so it sits on top at the top-start
                    // corner (left in LTR, right in RTL). closeButtonPadding is applied on all
                    // four sides of its content.
                    Bit24ProNewIconButton(
                        modifier = Modifier.align(Alignment.TopStart),
                        type = IconButtonType.Icon(),
                        shape = CurveType.Full,
                        size = IconButtonSize.Custom(currentProDimensions().closeButtonSize, currentProDimensions().iconPadding, currentProDimensions().closeButtonSize
                        ),
                        backgroundColor = Color.Transparent,
                        iconColor = Bit24Theme.currentColorSystem.iconTint,
                        contentPadding = PaddingValues(
                            currentProDimensions().closeButtonPadding,
                            currentProDimensions().closeButtonPadding,
                            currentProDimensions().closeButtonPadding,
                            currentProDimensions().closeButtonPadding

                        ),
                        icon = closeIconRes,
                        onClick = onCloseClick
                    )
                }
            }
        }
    } else {
        // The same card without a Dialog is laid out in the caller's hierarchy. Back presses and
        // outside taps are therefore left to the caller's container, not routed to onCloseClick.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(currentProDimensions().dialogSpacing)
                .clip(RoundedCornerShape(currentProDimensions().dialogSpacing))
                .background(Bit24Theme.currentColorSystem.dialogBackground, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // Content
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        top = topPadding,
                        bottom = currentProDimensions().dialogSpacing
                    )
                    .padding(horizontal = currentProDimensions().dialogSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Same image call as in the Dialog branch, with bottomPadding below the image.
                ProImageType(
                    modifier = Modifier.padding(bottom = bottomPadding),
                    imageRes = imageResId,
                    imageHeight = imageHeight,
                    imageSpacing = imageSpacing,
                    backgroundColor = backgroundColor,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor
                )
                // Same header and footer slot order as the Dialog branch, so both modes show
                // identical content.
                headerContent()

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = contentTopPadding)
                )
                {
                    footerContent()
                }
            }
            // Same close button as the Dialog branch. Here it is the card's only built-in way to
            // trigger onCloseClick.
            if (showCloseButton) {
                Bit24ProNewIconButton(
                    modifier = Modifier.align(Alignment.TopStart),
                    type = IconButtonType.Icon(),
                    shape = CurveType.Full,
                    size = IconButtonSize.Custom(currentProDimensions().closeButtonSize, currentProDimensions().iconPadding, currentProDimensions().closeButtonSize
                    ),
                    backgroundColor = Color.Transparent, // ✅ خالی یا شفاف
                    iconColor = Bit24Theme.currentColorSystem.iconTint,
                    contentPadding = PaddingValues(
                        currentProDimensions().closeButtonPadding,
                        currentProDimensions().closeButtonPadding,
                        currentProDimensions().closeButtonPadding,
                        currentProDimensions().closeButtonPadding

                    ),
                    icon = closeIconRes,
                    onClick = onCloseClick
                )
            }
        }
    }
}

/**
 * The dialog's header image: drawn at imageHeight on a vertical primary-to-secondary gradient
 * (or on backgroundColor when given), inset by imageSpacing.
 */
@Composable
fun ProImageType(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    imageHeight: Dp,
    imageSpacing: Dp,
    backgroundColor: Color?,
    primaryColor: Color,
    secondaryColor: Color
) {
    // A non-null backgroundColor becomes a two-stop gradient of one color, which is a flat fill,
    // so both cases share a single Brush background call. Clip comes before background so the fill
    // takes the dialogSpacing corner radius. Padding comes after background so imageSpacing lies
    // inside the colored area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(currentProDimensions().dialogSpacing))
            .background(
                backgroundColor?.let { Brush.verticalGradient(listOf(it, it)) }
                    ?: Brush.verticalGradient(listOf(primaryColor, secondaryColor))
            )
            .padding(imageSpacing),
        contentAlignment = Alignment.Center
    ) {
        // Only the height is fixed, at imageHeight. ContentScale.Fit is passed so the drawable is
        // scaled uniformly, without cropping.
        renderImage(modifier = Modifier.height(imageHeight), resource = imageRes, contentScale = ContentScale.Fit)
    }
}
