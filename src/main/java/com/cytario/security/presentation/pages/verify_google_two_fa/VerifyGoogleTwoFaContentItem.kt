/*
 * Draws the body of the Google two-factor page as one full-width column: an icon, a centred
 * description, a one-time code field and a confirm button. Every value it shows comes from the
 * model given to the constructor, and nothing is stored here. User events leave only through
 * onAction, as OnNewOtpChanged, UserFinishedOTP or OnSendCodeClick. The code field and the button
 * both read buttonState, so a Loading state disables code entry while the button receives that
 * same state.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.asString
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * A new instance is built for each model passed to the screen's content, so a changed model means
 * a new item rather than mutated fields.
 */
class VerifyGoogleTwoFaContentItem(
    private val model: VerifyGoogleTwoFaModel,
    private val onAction: (VerifyGoogleTwoFaAction) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(Modifier.fillMaxWidth()) {
            Bit24ProImage(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(dimensions.iconSize),
                R.drawable.new_google
            )
            Spacer(Modifier.height(dimensions.descriptionTopSpace))
            val style = typography.bodyText
            val color = Bit24Theme.colors.primaryText
            stringResourceText(
                resource = R.string.googleConfirmationDescription,
                style = style,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensions.screenPadding)
                    .padding(bottom = dimensions.screenPadding),
                color = color,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(dimensions.itemSpace))
            // Input is disabled only while buttonState is Loading. A null codeDescription becomes
            // an empty error text through orEmpty. Each typed change is reported as
            // OnNewOtpChanged, focusCallback reports UserFinishedOTP, and the keyboard action does
            // nothing.
            Bit24ProOTP(
                code = model.otp.orPlaceholder("-"),
                modifier = Modifier
                    .padding(horizontal = dimensions.screenPadding)
                    .fillMaxWidth()
                    .testTag("twoFa:otp"),
                autoVerify = model.autoVerify,
                enable = model.buttonState != ViewState.Loading,
                errorText = model.codeDescription?.asString().orEmpty(),
                onCode = { onAction(OnNewOtpChanged(it)) },
                keyboardAction = {},
                focusCallback = { onAction(UserFinishedOTP) },
            )
            Spacer(Modifier.height(dimensions.sectionSpace))
            // Confirm sends OnSendCodeClick whatever the current otp holds, so any check of the
            // code belongs to whoever handles that action.
            ProNewButton(
                buttonState = model.buttonState,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("two_fa_button"),
                radius = dimensions.screenPadding,
                text = R.string.confirmCode,
                onClick = {
                    onAction(OnSendCodeClick)
                },
                buttonSize = ButtonSize.Large,
                textStyle = typography.buttonText,
                contentColor = Bit24Theme.colors.buttonContent
            )
        }
    }

}
