/*
 * Private extension that fetches a crypto withdrawal's status by passing the request string
 * straight to depositApiService and returning its raw ApiLiteJson.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.WithdrawStatusJson
import com.cytario.services.lite.depositWithdraw.domain.entity.WithdrawStatus

private suspend fun DepositRemoteDataSourceImpl.getCryptoWithdrawStatusRequest(
    request: String,
): ApiLiteJson<WithdrawStatus, WithdrawStatusJson> {
    return this.depositApiService.getCryptoWithdrawStatus(request)
}
