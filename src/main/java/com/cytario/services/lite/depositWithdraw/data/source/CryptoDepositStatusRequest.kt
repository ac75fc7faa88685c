/*
 * Private extension that fetches a crypto deposit's status by passing the request string straight
 * to depositApiService and returning its raw ApiLiteJson.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DepositStatusJson
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositStatus

private suspend fun DepositRemoteDataSourceImpl.getCryptoDepositStatusRequest(
    request: String,
): ApiLiteJson<DepositStatus, DepositStatusJson> {
    return this.depositApiService.getCryptoDepositStatus(request)
}
