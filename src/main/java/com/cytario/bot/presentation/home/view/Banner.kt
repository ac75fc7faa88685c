/*
 * Draws a full-size banner with a fixed-size image on the left and a title above a description to
 * its right, all read from resource IDs. A ConstraintLayout places the three children through
 * shared references. The image is centred vertically against the parent, while the two texts form
 * a packed vertical chain so they sit together as one block in the padded height. Background
 * colour, padding and text styles come from the current theme.
 */
package com.cytario.bot.presentation.home.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.y
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.cytario.core.ui.Text
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun Banner(@StringRes titleRes: Int, @StringRes descriptionRes: Int, @DrawableRes iconRes: Int) {
    ConstraintLayout(
        modifier =
            Modifier.fillMaxSize()
                .background(Bit24Theme.currentColorSystem.bannerBackground, RectangleShape)
                .padding(
                    horizontal = currentProDimensions.horizontalPadding,
                    vertical = currentProDimensions.verticalPadding,
                )
    ) {
        // All three references exist before any child is declared, so the title can link to the
        // icon and description even though they are laid out after it.
        val (title, description, icon) = createRefs()
        Text(
            text = stringResource(titleRes),
            style = currentTypography.bannerTitle,
            modifier =
                Modifier.y().constrainAs(title) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    a(parent)
                    // Anchoring the start to the icon's end puts the text in whatever width is
                    // left beside the 144dp image.
                    start.linkTo(icon.end)
                    bottom.linkTo(description.top)
                },
        )
        Text(
            text = stringResource(descriptionRes),
            style = currentTypography.bannerDescription,
            modifier = Modifier.constrainAs(description) {
                // The title's bottom links to the description's top and this links back, giving
                // the two-way pair that the chain below joins.
                top.linkTo(title.bottom)
                start.linkTo(icon.end)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                a(parent)
            },
        )
        Image(
            painter = painterResource(iconRes),
            contentDescription = "Icon",
            modifier = Modifier.constrainAs(icon) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // Linking both top and bottom to the parent centres the 88dp-tall image
                // vertically.
                bottom.linkTo(parent.bottom)
            }
                .width(144.dp)
                .height(88.dp)
        )
        // The packed style keeps the title and description next to each other and centres the pair
        // between the parent's top and bottom.
        createVerticalChain(title, description, chainStyle = ChainStyle.Packed)
    }
}
