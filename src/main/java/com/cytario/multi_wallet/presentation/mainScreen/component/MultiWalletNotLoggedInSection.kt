/*
 * Shows a centered prompt for users who are not logged in: an illustration, a message and a login
 * button that passes each tap to the caller.
 */
package com.cytario.multi_wallet.presentation.mainScreen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Holds no state of its own, so what happens after login is left entirely to the caller.
 */
@Composable
fun NotLoggedInSection(
    modifier: Modifier = Modifier,
    onLoginClicked: () -> Unit,
) {
    // The caller's modifier comes first in the chain, then full width and horizontal padding are
    // added. spacedBy puts itemSpacing only between the three children, not before the first or
    // after the last.
    Column(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = currentProDimensions().horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawImage(
            modifier = Modifier.size(currentProDimensions().illustrationSize),
            imageRes = R.drawable.multi_wallet
        )
        // Centered text alignment keeps the lines of a wrapped message centered, matching the
        // column's centering.
        stringResourceText(
            textResId = R.string.multi_wallet_empty_content,
            textStyle = currentTypography().bodyText,
            color = Bit24Theme.currentColorSystem().contentTextColor,
            textAlign = TextAlign.Center,
        )
        // onLoginClicked is passed straight through as the click handler.
        Bit24ProNewButton(
            text = R.string.enterUserAccount,
            textStyle = currentTypography().buttonText,
            textColor = Bit24Theme.currentColorSystem().buttonTextColor,
            type = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().buttonFillColor),
            size = ButtonSize.Medium,
            onClick = onLoginClicked
        )
    }
}
