/*
 * Shows a modal sheet for editing a single text value, with a confirm button below the field. The
 * sheet keeps no text state of its own: the field shows currentValue, and each edit goes out
 * through onValueEntered. The caller must pass the new value back in for it to appear. Confirming
 * only calls onConfirmClicked, and buttonState decides how the button is shown.
 */
package com.cytario.security.presentation.pages.accountInfo

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun ValueEditorSheet(
    onDismiss: () -> Unit,
    currentValue: String,
    buttonState: ViewState,
    @StringRes titleRes: Int,
    @StringRes hintRes: Int,
    @StringRes buttonTextRes: Int,
    lines: Int,
    infoType: InfoType?,
    onValueEntered: (String) -> Unit,
    onConfirmClicked: () -> Unit
) {
    val focusManager = LocalSoftwareKeyboardController.current
    val requester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when the sheet enters composition: it shows the soft keyboard
    // and focuses the field. When the sheet leaves composition, it hides the keyboard again.
    DisposableEffect(Unit) {
        focusManager?.show()
        // The requester is bound to the text field below through Modifier.focusRequester, so focus
        // goes to that field.
        requester.requestFocus()
        onDispose { focusManager?.hide() }
    }

    // Bottom padding is contentSpacing rather than sheetPadding, and the trailing spacer adds the
    // space under the button.
    ModalContentWrapper(
        title = stringResource(titleRes),
        titleStyle = currentTypography().title,
        paddingValues = PaddingValues(start = currentProDimensions().sheetPadding, top = currentProDimensions().sheetPadding, end = currentProDimensions().sheetPadding, bottom = currentProDimensions().contentSpacing),
        onClose = onDismiss
    ) {
        Bit24ProNewTextField(
            modifier = Modifier.focusRequester(requester),
            text = currentValue,
            placeholderRes = hintRes,
            onValueChanged = onValueEntered,
            infoType = infoType,
            maxLines = lines
        )
        Spacer(modifier = Modifier.height(currentProDimensions().buttonTopSpacing))
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            textRes = buttonTextRes,
            viewState = buttonState,
            onButtonClick = onConfirmClicked
        )
        Spacer(modifier = Modifier.height(currentProDimensions().bottomSpacing))
    }
}
