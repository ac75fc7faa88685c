/*
 * Forwards the add-direct-debit contract details request to depositApiService and returns its
 * response unchanged, with no connectivity check or error mapping.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitContractDetailsJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails

suspend fun DepositRemoteDataSourceImpl.getAddDirectDebitContractDetailsApi(): ApiLiteJson<DirectDebitContractDetails, DirectDebitContractDetailsJson> {
    return depositApiService.getAddDirectDebitContractDetails()
}
