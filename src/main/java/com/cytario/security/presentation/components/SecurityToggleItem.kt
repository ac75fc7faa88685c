/*
 * Draws one full-width settings row, placing the switch and its title at opposite ends with
 * SpaceBetween.
 */
package com.cytario.security.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun SecurityToggleItem(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    checked: Boolean,
    viewState: ViewState,
    onToggleClicked: () -> Unit,
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().horizontalPadding,
                vertical = currentProDimensions().rowVerticalPadding,
            ),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
    ) {
        // The switch only mirrors checked, mapped to Activated or Deactivated, and passes
        // viewState through unchanged. A click calls onToggleClicked without flipping anything
        // itself, so the caller must supply the new checked value.
        Bit24SwitchButton(
            state = when {
                checked -> SwitchState.Activated
                else -> SwitchState.Deactivated
            },
            viewState = viewState,
            onClick = onToggleClicked,
        )
        // The title is read from textRes as a string resource. The row and the label have no click
        // handler of their own, so only the switch reacts to taps.
        plainText(
            modifier = Modifier,
            text = stringResource(id = textRes),
            style = currentTypography().titleText,
        )
    }
}
