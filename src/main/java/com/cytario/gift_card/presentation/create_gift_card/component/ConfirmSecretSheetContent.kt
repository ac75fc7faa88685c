package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The body of the two secret sheets: with [isTwoFa] it asks for the authenticator code (the gift
 * card's confirmation), otherwise for the card password (redeeming a gift). [secret] is held by
 * the caller; every edit goes out through [onSecretChanged].
 */
@Composable
fun ColumnScope.ConfirmSecretSheetContent(
    secret: String,
    type: InfoType?,
    onSecretChanged: (String) -> Unit,
    buttonViewState: ViewState,
    onConfirmClicked: () -> Unit,
    isTwoFa: Boolean = false,
) {
    val dimensions = currentProDimensions()
    Spacer(Modifier.height(if (isTwoFa) dimensions.titleSpace else dimensions.sectionSpace))
    Bit24ProText(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.horizontalPadding),
        text = if (isTwoFa) R.string.enter_authenticator_code else R.string.enter_password_to_get_gift,
        style = if (isTwoFa) currentTypography().titleStyle else currentTypography().bodyStyle,
    )
    Spacer(Modifier.height(dimensions.mediumSpace))
    // type is passed straight through, so the field's info or error display follows the caller.
    Bit24ProNewTextField(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.horizontalPadding)
            .testTag(if (isTwoFa) "two_fa_code" else "gift_password"),
        text = secret,
        placeholderRes = if (isTwoFa) R.string.two_fa_code_placeholder else null,
        labelRes = if (isTwoFa) null else R.string.card_password,
        infoType = type,
        maxLength = if (isTwoFa) 6 else 250,
        onValueChanged = onSecretChanged,
    )
    Spacer(Modifier.height(if (isTwoFa) dimensions.mediumSpace else dimensions.buttonSpace))
    // buttonViewState is forwarded to the button, so its look comes from the caller's state.
    Bit24ProNewButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.horizontalPadding),
        size = ButtonSize.Large,
        type = ButtonType.Fill(Bit24Theme.currentColorSystem().buttonFill),
        textRes = if (isTwoFa) R.string.confirmCode else R.string.confirm,
        color = Bit24Theme.currentColorSystem().buttonContent,
        viewState = buttonViewState,
        onClick = onConfirmClicked,
    )
    Spacer(Modifier.height(if (isTwoFa) dimensions.bottomSpace else dimensions.mediumSpace))
}
