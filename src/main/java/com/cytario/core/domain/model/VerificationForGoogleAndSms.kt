/*
 * Each variant passes a string resource id to stringRes, fixed per variant except
 * DisableGoogleSwitch, which takes it from its caller; AddSharedWhitelist and
 * RegularAddressToWhitelist both use verifyTwoFa.
 */
package com.cytario.core.domain.model

import com.cytario.core.navigation.NavRoutes
import ir.myter.bit24.R

sealed class VerificationForGoogleAndSms(val stringRes: Int) {

    data object DisableWhitelist : VerificationForGoogleAndSms(R.string.disableWhitelist)

    // The switch type is always "login"
    class DisableGoogleSwitch(stringRes: Int) : VerificationForGoogleAndSms(stringRes) {
        /**
         * Equality ignores stringRes: any two DisableGoogleSwitch instances are equal, even with
         * different resource ids, much like a data object.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is DisableGoogleSwitch

        /**
         * A fixed hash keeps hashCode consistent with that equality.
         */
        override fun hashCode(): Int = 103149417

        override fun toString(): String = "DisableGoogleSwitch(type=login)"
    }

    data class AddSharedWhitelist(
        val request: AddAddressRequest,
        val popUpToRoute: NavRoutes?
    ) : VerificationForGoogleAndSms(R.string.verifyTwoFa)

    data class WithdrawCoin(
        val persianSymbol: String,
        val amount: String,
        val symbol: String,
        val mobile: String,
        val password: String,
        val coinId: String
    ) : VerificationForGoogleAndSms(R.string.withdrawCoin)

    data class RegularAddressToWhitelist(
        val addressBookId: String
    ) :
        VerificationForGoogleAndSms(R.string.verifyTwoFa)
}
