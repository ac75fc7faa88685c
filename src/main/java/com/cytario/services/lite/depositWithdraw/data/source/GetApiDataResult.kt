/*
 * Runs a suspend API call and wraps its outcome in a DataResult. Each version checks connectivity
 * first, wraps the response's data and message as ApiSuccess, and sends any throwable to
 * handleApiException with a block that builds an error result, then converts with toDataResult.
 * The generic version takes the connection utility as a parameter and uses apiErrorResult. The
 * DepositRemoteDataSourceImpl extension accepts only Nothing-typed calls and uses its own utility
 * and withdrawErrorResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

internal suspend fun <T> getApiDataResult(
    api: suspend () -> ApiLiteJson<T, *>,
    networkConnectionUtil: NetworkConnectionUtil,
): DataResult<T> {
    // The cast lets the success branch share the type ApiResult<T> with the catch branch.
    @Suppress("UNCHECKED_CAST")
    val dataResult = try {
        // When offline, the call is skipped and the exception takes the same catch path as a
        // failed request.
        if (!networkConnectionUtil.isConnected())
            throw NetworkConnectionException()

        val response = api()
        ApiResult.ApiSuccess(
            data = response.data,
            message = response.message
        ) as ApiResult<T>
    } catch (e: Throwable) {
        e.handleApiException(networkConnectionUtil) {
            apiErrorResult<T>(e)
        }
    }.toDataResult()
    return dataResult
}

internal suspend fun DepositRemoteDataSourceImpl.getApiDataResult(
    api: suspend () -> ApiLiteJson<Nothing, NothingJson>,
) =
    try {
        if (networkConnectionUtil.isConnected().not()) throw NetworkConnectionException()
        api().let { ApiResult.ApiSuccess(it.data, it.message) }
    } catch (throwable: Throwable) {
        handleApiException(throwable = throwable, networkConnectionUtil = networkConnectionUtil) {
            withdrawErrorResult(
                throwable = throwable,
            )
        }
    }.toDataResult()
