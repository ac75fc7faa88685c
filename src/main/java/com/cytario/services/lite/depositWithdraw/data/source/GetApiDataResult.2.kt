package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * Every call here goes through the connectivity check and the shared exception mapping before
 * becoming a data result.
 */
internal suspend fun DepositRemoteDataSourceImpl.getApiDataResult(
    api: suspend () -> ApiLiteJson<Nothing, NothingJson>,
) =
    try {
        // Checked before the call, so an offline device never reaches the network and gets the
        // connection exception instead.
        if (networkConnectionUtil.isConnected().not()) throw NetworkConnectionException()
        api().let { ApiResult.ApiSuccess(it.data, it.message) }
    } catch (throwable: Throwable) {
        // Body errors are decoded by withdrawErrorResult when the shared handler delegates to it.
        handleApiException(throwable = throwable, networkConnectionUtil = networkConnectionUtil) {
            withdrawErrorResult(
                throwable = throwable,
            )
        }
    }.toDataResult()
