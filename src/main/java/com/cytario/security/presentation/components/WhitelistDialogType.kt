/*
 * Lists the whitelist dialogs. Each one bundles three string resource ids: a title, a message and
 * a confirm button label. Fixed dialogs are singletons, while the delete and convert-to-regular
 * cases are data classes that also carry the affected address name.
 */
package com.cytario.security.presentation.components

import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class WhitelistDialogType(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    @StringRes val buttonRes: Int,
) {
    data object DisableWhitelist : WhitelistDialogType(
        titleRes = R.string.disableSafeWithdraw,
        messageRes = R.string.disableSafeWithdrawContent,
        buttonRes = R.string.yesDisable
    )

    data object EnableWhitelist : WhitelistDialogType(
        titleRes = R.string.enablingSafeWithdraw,
        messageRes = R.string.enablingSafeWithdrawDesc,
        buttonRes = R.string.enable
    )

    data object GoogleWarning : WhitelistDialogType(
        titleRes = R.string.needToActivateGoogle,
        messageRes = R.string.activateGoogleToEnableSafeWithdraw,
        buttonRes = R.string.enableGoogleTwoFa
    )

    /**
     * The resource ids stay the same whatever the address is. addressName is only held on the
     * instance, and because this is a data class, two DeleteWhitelist values with the same name
     * are equal.
     */
    data class DeleteWhitelist(val addressName: String) : WhitelistDialogType(
        titleRes = R.string.deleteWalletAddress,
        messageRes = R.string.deleteWalletAddressDialogContent,
        buttonRes = R.string.yesDelete
    )

    /**
     * Shares its title and button with DisableWhitelist and differs only in the message, which is
     * about a single address rather than the whole feature.
     */
    data class AddressToRegular(val addressName: String) : WhitelistDialogType(
        titleRes = R.string.disableSafeWithdraw,
        messageRes = R.string.disableSafeWithdrawForAddressContent,
        buttonRes = R.string.yesDisable
    )
}
