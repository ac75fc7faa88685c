/*
 * Lists the states a direct debit payment result can take as a closed set of singleton objects.
 * kotlinx.serialization writes each state polymorphically, identified by its serial name.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DirectDebitPaymentResultStatus
{
    // Each SerialName fixes the text written for its status, so renaming the object leaves the
    // serialized form unchanged.
    @Serializable
    @SerialName("Fail")
    data object Fail : DirectDebitPaymentResultStatus

    @Serializable
    @SerialName("FailInsufficient")
    data object FailInsufficient : DirectDebitPaymentResultStatus

    @Serializable
    @SerialName("InProgress")
    data object InProgress : DirectDebitPaymentResultStatus

    @Serializable
    @SerialName("Reversed")
    data object Reversed : DirectDebitPaymentResultStatus

    @Serializable
    @SerialName("Success")
    data object Success : DirectDebitPaymentResultStatus

    // Because the interface is sealed, a when over these statuses can be exhaustive, and adding a
    // member forces each such when to handle it.
    @Serializable
    @SerialName("Unknown")
    data object Unknown : DirectDebitPaymentResultStatus
}
