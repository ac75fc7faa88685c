/*
 * Chooses the top bar for the Google two-factor verification screen from the model's
 * verificationFor value. Four whitelist-related verification cases get a titled toolbar with a
 * close icon, and every other case gets a back-arrow authorization bar. In both cases, leaving the
 * bar sends VerifyTwoFaAction.OnBackPressed, so the screen handles close and back in the same way.
 */
package com.cytario.security.presentation.components

import androidx.compose.runtime.Composable
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.ui.component.Bit24ProAuthorizationTopBar
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaModel
import ir.myter.bit24.R

@Composable
internal fun VerifyTwoFaTopBar(
    model: VerifyGoogleTwoFaModel,
    sendAction: (VerifyTwoFaAction) -> Unit
) {
    // The is checks match by subtype, so any new whitelist verification case has to be added here
    // or it will show the back-arrow bar.
    if (model.verificationFor is VerificationFor.EnableWhitelist ||
        model.verificationFor is VerificationFor.DeleteWhitelist ||
        model.verificationFor is VerificationFor.AddStandardWhitelist ||
        model.verificationFor is VerificationFor.WhitelistToRegularAddress
    ) Bit24ProToolbar(
        title = R.string.googleTwoFaConfirmation,
        textStyle = currentTypography.title,
        closeIcon = R.drawable.close_icon_new,
        onClose = { sendAction(VerifyTwoFaAction.OnBackPressed) }
    )
    else Bit24ProAuthorizationTopBar(
        title = R.drawable.back,
        color = Bit24Theme.currentColorSystem.topBarIcon,
        onBackClick = { sendAction(VerifyTwoFaAction.OnBackPressed) }
    )
}
