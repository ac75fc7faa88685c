/*
 * Runs a transfer call and converts its outcome to a DataResult. When the device is offline it
 * throws NetworkConnectionException without calling the api; otherwise it wraps the response data
 * in ApiSuccess. Any throwable, including the offline one, goes to handleApiException together
 * with a TransferAssetErrorHandler bound to that throwable. The resulting ApiResult is then passed
 * through toDataResult.
 */
package com.cytario.services.pro.assets.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil
import kotlinx.coroutines.CoroutineScope

class TransferAssetFetch(
    private val api: suspend () -> ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>,
    private val networkConnectionUtil: NetworkConnectionUtil
) : suspend (CoroutineScope) -> DataResult<EmptyResponseDomainModel> {

    override suspend fun invoke(scope: CoroutineScope): DataResult<EmptyResponseDomainModel> =
        try {
            // Throwing here, rather than returning, sends the offline case down the same
            // handleApiException path as server errors.
            if (!networkConnectionUtil.isConnected()) {
                throw NetworkConnectionException()
            } else {
                // Only the response's data is kept, and the second ApiSuccess argument is passed
                // as null.
                ApiResult.ApiSuccess(api().data, null)
            }
        } catch (throwable: Throwable) {
            // A new handler is built for each failure so it holds the exact throwable being
            // handled.
            handleApiException(
                throwable = throwable,
                networkConnectionUtil = networkConnectionUtil,
                errorHandler = TransferAssetErrorHandler(throwable)
            )
        }.toDataResult()
}
