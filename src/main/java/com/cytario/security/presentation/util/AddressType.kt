/*
 * Lists three address kinds with title resources; All has a null key, while Default and
 * MultiNetwork have fixed string keys.
 */
package com.cytario.security.presentation.util

import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class AddressType(@StringRes val titleRes: Int, val key: String?) {

    data object All : AddressType(R.string.all, null)
    data object Default : AddressType(R.string.defaultText, "1")
    data object MultiNetwork : AddressType(R.string.multiNetwork, "2")
}
