/*
 * Cancels a direct-debit contract by passing its id straight to the deposit API service and
 * returning the service's response.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson

internal suspend fun cancelDirectDebitContract(self: DepositRemoteDataSourceImpl, contractId: String): ApiLiteJson<Nothing, NothingJson> =
    self.depositApiService.cancelDirectDebitContract(contractId)
