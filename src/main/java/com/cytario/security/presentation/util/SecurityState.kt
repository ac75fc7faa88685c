package com.cytario.security.presentation.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ir.myter.bit24.R

/**
 * One card of the security settings hub: its icon, name, description and the labels of its
 * buttons. [enabled] tells whether the method is set up; an enabled email or Google card offers
 * change and delete, a disabled one the enable button.
 */
sealed class SecurityState(
    @DrawableRes val icon: Int,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int? = null,
    val desc: String? = null,
    @StringRes val primaryLabelRes: Int? = null,
    @StringRes val secondaryLabelRes: Int? = null,
    val enabled: Boolean = false,
) {
    open val isEnabled: Boolean get() = enabled

    data class Google(override val isEnabled: Boolean) : SecurityState(
        icon = R.drawable.ic_google_auth,
        nameRes = R.string.enableGoogleTwoFa,
        descriptionRes = if (isEnabled) R.string.active else null,
        primaryLabelRes = R.string.change,
        secondaryLabelRes = R.string.delete,
        enabled = isEnabled,
    )

    data object Password : SecurityState(
        icon = R.drawable.ic_lock,
        nameRes = R.string.password,
        primaryLabelRes = R.string.change,
        enabled = true,
    )

    /** The mobile number (masked) is the card's description. */
    data class SmsTwoFa(val mobile: String?, override val isEnabled: Boolean) : SecurityState(
        icon = R.drawable.ic_sms,
        nameRes = R.string.sms,
        desc = mobile,
        enabled = isEnabled,
    )

    /** The recovery email (masked) is the card's description. */
    data class EmailAuth(val email: String?, override val isEnabled: Boolean) : SecurityState(
        icon = R.drawable.ic_email,
        nameRes = R.string.emailAuth,
        desc = email,
        primaryLabelRes = R.string.change,
        secondaryLabelRes = R.string.delete,
        enabled = isEnabled,
    )
}
