/*
 * Holds fixed lists of InfoModel lines for the withdraw and deposit screens. Every entry uses a
 * string resource title. The lists are immutable persistent lists, so code that reads these shared
 * instances cannot change them.
 */
package com.cytario.wallet.presentation

import ir.myter.bit24.R
import kotlinx.collections.immutable.persistentListOf

object WalletConstants {
    val withdrawWarnings = persistentListOf(
        InfoModel(
            title = R.string.withdrawWarningDescription1
        ),
        InfoModel(
            title = R.string.withdrawWarningDescription2,
            isWarning = true
        )
    )

    /**
     * In this list, the first entry is flagged as a warning, and only the second entry is
     * clickable and has a URL.
     */
    val depositWarnings = persistentListOf(
        InfoModel(
            title = R.string.depositWarningDescription2,
            isWarning = true
        ),
        InfoModel(
            title = R.string.depositWarningDescription3,
            clickable = true,
            url = "https://exchange.example/blog/txid/"
        ),
        InfoModel(
            title = R.string.depositWarningDescription4
        ),
        InfoModel(
            title = R.string.depositWarningDescription5
        ),
        InfoModel(
            title = R.string.depositWarningDescription6
        ),
    )
    /**
     * These extra deposit lines carry only titles, with the default flags and no URL.
     */
    val depositWarningsExtra = persistentListOf(
        InfoModel(
            title = R.string.depositWarningDescription7
        ),
        InfoModel(
            title = R.string.depositWarningDescription8
        ),
        InfoModel(
            title = R.string.depositWarningDescription9
        )
    )

}
