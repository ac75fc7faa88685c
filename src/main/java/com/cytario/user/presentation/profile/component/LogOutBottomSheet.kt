/*
 * Renders the logout confirmation as a centred prompt above a row holding a dismiss button and a
 * confirm button. It keeps no state of its own: both buttons only call the callbacks passed in.
 * Only the confirm button receives viewState, so it alone can reflect an in-progress or failed
 * logout while dismiss keeps its default look.
 */
package com.cytario.user.presentation.profile.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun LogOutBottomSheet(
    viewState: ViewState,
    onDismiss: () -> Unit,
    onLogout: () -> Unit,
) {
    // Horizontal centring keeps the prompt text centred above the buttons, which span the full
    // width.
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().padding(currentProDimensions.itemHorizontal16)) {
        stringResourceText(text = R.string.doYouWantToLogout, style = currentTypography.body)
        Spacer(modifier = Modifier.height(currentProDimensions.topProvinceDimens))
        // Both buttons use weight 1f, so they split the row width equally after the itemVertical08
        // gap between them.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemVertical08), verticalAlignment = Alignment.CenterVertically) {
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Large,
                text = R.string.dismiss,
                onClick = onDismiss,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.secondaryButton),
                contentColor = Bit24Theme.currentColorSystem.onSecondaryButton,
            )
            Bit24ProNewButton(
                modifier = Modifier.weight(weight=1f).testTag("logoutSheet:logoutButton"),
                size = ButtonSize.Large,
                text =  R.string.yes_exit,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.primaryButton),
                onClick = onLogout,
                viewState = viewState,
                contentColor = Bit24Theme.currentColorSystem.onPrimaryButton,
            )
        }
    }
}
