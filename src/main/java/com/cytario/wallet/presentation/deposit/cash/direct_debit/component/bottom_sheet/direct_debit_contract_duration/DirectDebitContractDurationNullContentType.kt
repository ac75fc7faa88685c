/*
 * Gives every item a null content type, so all rows are treated as the same kind.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

internal object DirectDebitContractDurationNullContentType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
