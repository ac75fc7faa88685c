/*
 * Describes four advanced security settings. Each one bundles an icon, a title and a description
 * resource with a flag for whether it starts switched on. As data objects, each setting is a
 * single instance, so it can be compared by identity and used as a list entry or a key. @Immutable
 * tells Compose that these values never change, so it can skip recomposition when the same setting
 * is passed again.
 */
package com.cytario.security.presentation.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import ir.myter.bit24.R

@Immutable
sealed class AdvancedSecuritySettingType(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val enabledByDefault: Boolean
) {
    data object AntiPhishingProtection : AdvancedSecuritySettingType(
        iconRes = R.drawable.anti_phishing,
        titleRes = R.string.antiPhishing,
        descriptionRes = R.string.antiPhishingDesc,
        enabledByDefault = false
    )

    data object WalletAddresses : AdvancedSecuritySettingType(
        iconRes = R.drawable.whitelist,
        titleRes = R.string.walletAddresses,
        descriptionRes = R.string.walletAddressesDesc,
        enabledByDefault = false
    )

    /**
     * SafeWithdraws and PasswordForTransactions are the only two settings with enabledByDefault
     * set to true.
     */
    data object SafeWithdraws : AdvancedSecuritySettingType(
        iconRes = R.drawable.safe_withdraw,
        titleRes = R.string.safeWithdraws,
        descriptionRes = R.string.safeWithdrawsDesc,
        enabledByDefault = true
    )

    data object PasswordForTransactions : AdvancedSecuritySettingType(
        iconRes = R.drawable.password_for_transactions,
        titleRes = R.string.passwordForTransactions,
        descriptionRes = R.string.passwordForTransactionsDesc,
        enabledByDefault = true
    )
}
