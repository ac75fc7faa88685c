/*
 * Turns a key function that works on a ContractPeriod into one that works on a list index. The
 * keys it returns should be unique.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod

internal class ItemKeyFunction(
    private val items: List<ContractPeriod>,
    private val key: (ContractPeriod) -> Any,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
