/*
 * Renders the state shown when the user is not logged in: an image, a caller-chosen message and a
 * login-or-register button inside a scrollable column. The message comes in as a string resource
 * ID. The button forwards clicks unchanged to `onLoginClicked`, so navigation stays with the
 * caller. A spacer is emitted before the column, so the caller's layout receives two children
 * rather than one.
 */
package com.cytario.club.presentation.tab.history.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * `messageRes` must be a valid string resource ID, since it is passed straight to
 * `stringResourceText`.
 */
@Composable
fun ScoresNotLoggedInSection(
    modifier: Modifier = Modifier,
    @StringRes messageRes: Int,
    onLoginClicked: () -> Unit
) {

    // This spacer sits outside the `Column`, so its placement depends on the caller's parent
    // layout. In a non-stacking parent it may overlap the column rather than push it down.
    Spacer(modifier = Modifier.height(currentProDimensions().spacing))
    // Vertical scrolling keeps the button reachable when the image, message and button are taller
    // than the screen. The scroll position is kept with `rememberScrollState` across
    // recompositions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().screenPadding
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to the start, so the image and the button are each centered
        // through their own `align` call.
        renderImage(
            modifier = Modifier
                .size(currentProDimensions().imageSize)
                .align(Alignment.CenterHorizontally),
            resId = R.drawable.not_found_light
        )
        Spacer(modifier = Modifier.height(currentProDimensions().emptyStateSpacing))
        // The message fills the width and is center-aligned, matching the empty-state layout.
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            textRes = messageRes,
            style = currentTypography().messageStyle,
            align = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacing))
        // The button uses a full curve, a filled theme background and medium size. Its label is
        // fixed to the login-or-register string whatever `messageRes` says.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            curveType = CurveType.Full,
            buttonType = ButtonType.Fill(
                bgColor = Bit24Theme.currentColorSystem().buttonBackground
            ),
            buttonSize = ButtonSize.Medium,
            textRes = R.string.loginOrRegister,
            textStyle = currentTypography().buttonTextStyle,
            onClick = onLoginClicked
        )
        val bottomSpacing = currentProDimensions().bottomSpacing
        // The bottom spacing adds room after the button at the end of the scrollable content.
        Spacer(modifier = Modifier.height(bottomSpacing))
    }
}
