/*
 * Bundles one request to create a direct debit contract. It keeps the data source and the
 * contract, and invoking it passes that contract to the data source's deposit API service and
 * returns the typed response unchanged.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.ContractUrlJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractUrl
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.CreateContract

class CreateNewDirectDebitContractCall(
    private val dataSource: DepositRemoteDataSourceImpl,
    private val contract: CreateContract,
) {
    suspend operator fun invoke(): ApiLiteJson<ContractUrl, ContractUrlJson> =
        dataSource.depositApiService.createNewDirectDebitContract(contract)
}
