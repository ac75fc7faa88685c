/*
 * Renders the introduction card shown to a signed-out user, stacking a centered signup
 * illustration, a title, a description and a login/register button down the card. Only the top
 * corners are rounded, with the sheet corner radius, and the bottom stays square, so the card
 * reads as the top edge of a sheet. Every size, color and text style is read from the theme's
 * current dimensions, color system and typography, so the layout follows whatever theme is active.
 * The button is the only interactive element, and it hands clicks straight to
 * onLoginAndRegisterClicked.
 */
package com.cytario.club.presentation.tab.customerclub.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
fun CustomerClubNotLoggedInIntroduction(
    modifier: Modifier = Modifier,
    onLoginAndRegisterClicked: () -> Unit,
) {
    // Modifier order matters here: clip comes before background so the fill is cut to the rounded
    // top corners, and padding comes after background so the padded margin is filled with the
    // surface color.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = currentProDimensions().sheetCornerRadius,
                    topEnd = currentProDimensions().sheetCornerRadius
                )
            )
            .background(Bit24Theme.currentColorSystem().surfaceBackground)
            .padding(
                horizontal = currentProDimensions().sectionPadding,
                vertical = currentProDimensions().largeSpacing
            )
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start
    ) {
        // Column children default to Start, so this image is centered explicitly, and its
        // horizontal padding narrows it relative to the text below.
        Bit24ProAsyncImage(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(
                horizontal = currentProDimensions().imageHorizontalPadding
            ),
            model = R.drawable.signup
        )

        Spacer(modifier = Modifier.height(currentProDimensions().titleSpacing))

        // fillMaxWidth lets the title wrap across the full inner width of the card rather than
        // shrinking to its text.
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringResourceId = R.string.bit_club_customer_club_introduction,
            textStyle = currentTypography().title,
        )

        Spacer(modifier = Modifier.height(currentProDimensions().descriptionSpacing))

        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringResourceId = R.string.signupScoreDescription,
            textStyle = currentTypography().body
        )

        Spacer(modifier = Modifier.height(currentProDimensions().mediumSpacing))

        // Alignment.End follows layout direction, so the button sits at the right edge in
        // left-to-right layouts and at the left edge in right-to-left layouts.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            curveType = CurveType.Full,
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().primaryButtonBackground),
            textId = R.string.loginAndRegister,
            textStyle = currentTypography().buttonLarge,
            onClick = onLoginAndRegisterClicked
        )
    }

}
