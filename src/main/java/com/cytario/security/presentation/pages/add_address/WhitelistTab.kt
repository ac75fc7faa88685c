/*
 * Defines two whitelist tabs, each pairing a label string resource with a short code.
 */
package com.cytario.security.presentation.pages.add_address

import ir.myter.bit24.R

sealed class WhitelistTab (val labelRes: Int, val code: String) {
    data object Standard : WhitelistTab(R.string.standard, "1")
    data object Shared : WhitelistTab(R.string.shared, "2")
}
