/*
 * Lays out a promotional card from resource ids. IntroductionItem stacks an image panel, a tag, an
 * icon, a title, a description and a trailing text button inside a rounded, tinted column.
 * TagLabel draws the small pill used for the tag. The only behaviour is the button, which hands
 * the caller's onButtonClicked through unchanged. Spacing, corner radii and colours are read from
 * the current theme dimensions and colour system on every composition, so a theme change restyles
 * the card without touching this code.
 */
package com.cytario.club.presentation.tab.customerclub.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun IntroductionItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    imageUrl: Int,
    iconRes: Int,
    tagRes: Int,
    titleRes: Int,
    descriptionRes: Int,
    buttonTextRes: Int,
    onButtonClicked: () -> Unit
) {
    // Modifier order matters here. Clipping before background rounds the coloured fill, and
    // padding after background insets the content while the fill still reaches the rounded edge.
    // Putting padding first would leave an uncoloured margin, and putting background before clip
    // would give square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().largeSpacing))
            .background(backgroundColor)
            .padding(
                vertical = currentProDimensions().itemSpacing,
                horizontal = currentProDimensions().mediumSpacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image panel repeats the clip-then-background pattern with its own corner radius. Its
        // vertical padding reuses the iconSize dimension, so changing the icon size in the theme
        // also changes the height of this panel.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(currentProDimensions().imageCornerRadius))
                .background(Bit24Theme.currentColorSystem().cardBackground)
                .padding(
                    horizontal = currentProDimensions().imageHorizontalPadding,
                    vertical = currentProDimensions().iconSize
                ),
            contentAlignment = Alignment.Center,
        ) {
            // imageUrl is typed Int and is passed unchanged as the image model; the centred Box
            // keeps the image in the middle of the padded panel.
            Bit24ProAsyncImage(model = imageUrl)
        }
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))
        // Alignment.End follows layout direction: End is the left edge in a right-to-left layout
        // and the right edge in a left-to-right one. The icon and the button below use the same
        // alignment, so the three stay on one side together.
        TagLabel(
            modifier = Modifier.align(Alignment.End),
            tagRes = tagRes
        )
        Spacer(modifier = Modifier.height(currentProDimensions().largeSpacing))
        Bit24ProIcon(
            iconRes = iconRes,
            modifier = Modifier
                .size(currentProDimensions().iconSize)
                .align(Alignment.End)
        )
        // Vertical gaps vary by role: itemSpacing after the image, largeSpacing around the icon
        // block and before the button, titleSpacing under the icon and smallSpacing between title
        // and description.
        Spacer(modifier = Modifier.height(currentProDimensions().titleSpacing))
        Bit24ProText(
            text = titleRes,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            style = currentTypography().title
        )
        Spacer(modifier = Modifier.height(currentProDimensions().smallSpacing))
        Bit24ProText(
            text = descriptionRes,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            style = currentTypography().body
        )

        Spacer(modifier = Modifier.height(currentProDimensions().largeSpacing))

        // The caller's callback is passed straight through. The arrow icon and accent colours are
        // fixed, and only the label varies, through buttonTextRes; the transparent background
        // keeps the card's colour showing behind the text button.
        Bit24ProNewButton(
            onClick = onButtonClicked,
            iconRes = R.drawable.arrow_left,
            textRes = buttonTextRes,
            size = ButtonSize.Medium,
            modifier = Modifier.align(Alignment.End),
            type = ButtonType.TextButton(),
            textColor = Bit24Theme.currentColorSystem().accentText,
            backgroundColor = Color.Transparent,
            textStyle = currentTypography().button,
            iconColor = Bit24Theme.currentColorSystem().accentIcon
        )

    }
}

@Composable
fun TagLabel(modifier: Modifier, @StringRes tagRes: Int) {
    // The caller's modifier is the base here, so a parent's align(End) is applied before the clip
    // and background. Three corners use largeSpacing and bottomEnd uses tagCornerRadius. Because
    // start and end follow layout direction, the differing corner sits bottom-right in
    // left-to-right layouts and bottom-left in right-to-left ones.
    Box(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = currentProDimensions().largeSpacing,
                    topEnd = currentProDimensions().largeSpacing,
                    bottomStart = currentProDimensions().largeSpacing,
                    bottomEnd = currentProDimensions().tagCornerRadius,
                )
            )
            .background(Bit24Theme.currentColorSystem().cardBackground)
            .padding(
                horizontal = currentProDimensions().mediumSpacing,
                vertical = currentProDimensions().smallSpacing
            ),
        contentAlignment = Alignment.Center
    ) {
        // An empty Modifier is passed, so the Box's padding and centre alignment alone decide
        // where the tag text sits inside the pill.
        Bit24ProText(
            modifier = Modifier,
            text = tagRes,
            style = currentTypography().body,
        )
    }
}
