/*
 * Sealed hierarchy whose variants are data classes or data objects, each holding the values for
 * one case; being sealed, a when over it can cover every case without an else branch.
 */
package com.cytario.core.domain.model

import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.core.navigation.NavRoutes

sealed class VerificationFor {
    data class DeleteWhitelist(val addressId: String?) : VerificationFor()
    data class AddStandardWhitelist(
        val request: AddAddressRequest,
        val popUpToRoute: NavRoutes?
    ) : VerificationFor()

    data class InternalTransferCoin(
        val persianSymbol: String,
        val symbol: String,
        val amount: String,
        val mobile: String,
        val password: String,
        val coinId: String
    ) : VerificationFor()

    data class WhitelistToRegularAddress(val addressBookId: String) : VerificationFor()

    data class Withdraw(val request: WithdrawC) : VerificationFor()

    /**
     * Data objects carry no values, so any two references to one are equal.
     */
    data object Deposit : VerificationFor()

    data object EnableWhitelist : VerificationFor()
}
