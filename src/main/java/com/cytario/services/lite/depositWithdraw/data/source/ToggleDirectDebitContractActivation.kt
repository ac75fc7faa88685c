/*
 * Extends DepositRemoteDataSourceImpl so a contract id goes straight to
 * depositApiService.toggleDirectDebitContractActivation, whose ApiLiteJson response is returned
 * unchanged.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson

internal suspend fun DepositRemoteDataSourceImpl.toggleDirectDebitContractActivation(contractId: String): ApiLiteJson<Nothing, NothingJson> =
    depositApiService.toggleDirectDebitContractActivation(contractId = contractId)
