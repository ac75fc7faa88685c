/*
 * Fetches one page of settlement transactions through the supplied api call and wraps it as a
 * DataResult. The connection is checked first. When offline, a NetworkConnectionException is
 * thrown into the same catch, so every failure goes through handleApiException. toApiErrorResult
 * is given there as the fallback that reads the server's error body.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.pro.assets.data.remote.networking.model.margin.SettlementTransactionJson
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun SettlementTransactionsDataResult(
    api: suspend () -> ApiServiceJson<Pagination<SettlementTransaction>, PaginationJson<SettlementTransaction,SettlementTransactionJson>>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<Pagination<SettlementTransaction>> = try {
    // Checked before api is invoked, so no request is made while offline.
    if (networkConnectionUtil.isConnected()) {

        val response: ApiResult<Pagination<SettlementTransaction>> = ApiResult.ApiSuccess(
            data = api.invoke().data
        )

        response
    } else {
        throw NetworkConnectionException()
    }
} catch (throwable: Throwable) {
    throwable.handleApiException(networkConnectionUtil = networkConnectionUtil)
    {
        throwable.toApiErrorResult<Pagination<SettlementTransaction>>()
    }
}.toDataResult()
