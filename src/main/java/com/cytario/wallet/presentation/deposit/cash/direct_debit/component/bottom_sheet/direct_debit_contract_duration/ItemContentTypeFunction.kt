/*
 * Turns a content-type function that works on a ContractPeriod into one that works on a list
 * index. The index is resolved through items, so it must be in range.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod

internal class ItemContentTypeFunction(
    private val contentType: (ContractPeriod) -> Any?,
    private val items: List<ContractPeriod>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
