/*
 * Builds a sheet for entering a password, with a toolbar, a masked password field and a confirm
 * button in a column with rounded top corners. The caller controls the text, receiving each edit
 * through onEnteredPassword and passing the new value back as password. Confirming works from the
 * keyboard's Done action or from the button, and both call onConfirmPassword.
 */
package com.cytario.core.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

@Composable
fun PasswordSetterSheet(
    modifier: Modifier = Modifier,
    onDismissSheet: () -> Unit,
    password: String,
    @StringRes hintRes: Int = R.string.password,
    @StringRes confirmRes: Int = R.string.confirmPass,
    state: ViewState = ViewState.Content,
    onEnteredPassword: (String) -> Unit,
    type: InfoType,
    onConfirmPassword: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = currentProDimensions().sheetCornerRadius,
                    topEnd = currentProDimensions().sheetCornerRadius
                )
            )
    ) {

        // The close action calls onDismissSheet. The title is always the password request string
        // and does not change with hintRes.
        sheetToolbar(
            titleRes = R.string.passwordRequest,
            onCloseAction = onDismissSheet
        )

        // type is passed through as the field's info type, and the test tag gives tests a fixed
        // handle on this field.
        Bit24ProNewTextField(
            modifier = Modifier
                .padding(
                    horizontal = currentProDimensions().contentPadding,
                    vertical = currentProDimensions().fieldVerticalPadding
                )
                .fillMaxWidth()
                .testTag("login:passwordTextField"),
            text = password,
            labelRes = hintRes,
            properties = createTextFieldProperties(TextFieldSize.Large),
            infoType = type,
            keyboardActions = KeyboardActions(
                onDone = { onConfirmPassword() }
            ),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Password,
            visualTransformation = PasswordVisualTransformation(),
            onValueChanged = onEnteredPassword,
        )

        // state, which defaults to Content, is forwarded only to the button and never to the
        // field.
        Bit24ProNewButton(
            modifier = Modifier
                .fillMaxWidth(),
            size = ButtonSize.Large,
            type = ButtonType.Fill(
                bgColor = Bit24Theme.currentColorSystem().bgBrandPrimary
            ),
            textRes = confirmRes,
            horizontalPadding = currentProDimensions().contentPadding,
            state = state,
            onClick = onConfirmPassword
        )
        // Leaves a gap equal to the content padding below the button, since the button itself has
        // only horizontal padding.
        Spacer(modifier = Modifier.height(currentProDimensions().contentPadding))
    }
}
