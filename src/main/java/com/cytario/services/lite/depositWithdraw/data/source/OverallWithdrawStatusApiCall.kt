/*
 * Fetches the overall withdraw status by handing the call straight to the deposit API service,
 * with no mapping or error handling.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.OverallWithdrawStatusJson
import com.cytario.services.lite.depositWithdraw.domain.entity.OverallWithdrawStatus

/**
 * Returns the service response unchanged, and any exception reaches the caller.
 */
internal suspend fun DepositRemoteDataSourceImpl.getOverallWithdrawStatusApiCall():
        ApiLiteJson<OverallWithdrawStatus, OverallWithdrawStatusJson> =
    depositApiService.getOverallWithdrawStatus()
