/*
 * Describes three ways of turning off a two-factor method: authenticator app, email or mobile.
 * Each one pairs title, confirm-title, hint and icon resources with the security setting type it
 * maps to.
 */
package com.cytario.security.presentation.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cytario.core.domain.model.auth.SecuritySettingType
import ir.myter.bit24.R

sealed class ChangeTwoFaType(
    @StringRes val titleRes: Int,
    @StringRes val confirmTitleRes: Int,
    @StringRes val hintRes: Int,
    @DrawableRes val iconRes: Int,
    val securitySettingType: SecuritySettingType?
) {

    data object DeActiveGoogle : ChangeTwoFaType(
        titleRes = R.string.deActivateGoogleTwoFa,
        confirmTitleRes = R.string.confirmGoogle,
        hintRes = R.string.enter6DigitCodeGottenFromAuthenticator,
        iconRes = R.drawable.ic_google_confirmation,
        securitySettingType = SecuritySettingType.DisableGoogleSwitch
    )

    data object DeActiveEmail : ChangeTwoFaType(
        titleRes = R.string.deActiveEmailTwoFa,
        confirmTitleRes = R.string.confirmEmail_,
        hintRes = R.string.enterCodeSentToEmail,
        iconRes = R.drawable.ic_email,
        securitySettingType = SecuritySettingType.DisableEmailSwitch
    )

    /**
     * Mobile has no matching SecuritySettingType, so any code that reads securitySettingType must
     * handle null for this entry.
     */
    data object DeActivateMobile : ChangeTwoFaType(
        titleRes = R.string.deActivateSmsTwoFa,
        confirmTitleRes = R.string.confirmMobileNumber,
        hintRes = R.string.enterCodeSent,
        iconRes = R.drawable.ic_sms,
        securitySettingType = null
    )

    /**
     * This empty companion object lets extension functions be declared on ChangeTwoFaType itself.
     */
    companion object
}
