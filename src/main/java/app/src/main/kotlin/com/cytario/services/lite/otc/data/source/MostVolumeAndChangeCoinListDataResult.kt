/*
 * Wraps one call for the coin list into a DataResult. The call's data is returned as ApiSuccess. A
 * thrown error is handed to handleApiException. Either outcome is then converted with
 * toDataResult.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.otc.data.remote.networking.model.MostVolumeAndChangeCoinListJson
import com.cytario.services.lite.otc.domain.entity.MostVolumeAndChangeCoinList
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend inline fun mostVolumeAndChangeCoinListDataResult(
    crossinline apiCall: suspend () -> ApiServiceJson<MostVolumeAndChangeCoinList, MostVolumeAndChangeCoinListJson>,
    networkConnectionUtil: NetworkConnectionUtil
): DataResult<MostVolumeAndChangeCoinList> {
    return try {
        // Being offline throws here, so it is handled by the same catch as request failures.
        if (!networkConnectionUtil.isConnected()) {
            throw NetworkConnectionException()
        }
        apiCall().let {
            ApiResult.ApiSuccess(it.data, null)
        }
    } catch (throwable: Throwable) {
        // Every Throwable is caught. The block given to handleApiException builds the error result
        // from the server's response body.
        throwable.handleApiException(networkConnectionUtil) {
            mostVolumeAndChangeCoinListErrorResult(throwable)
        }
    }.toDataResult()
}
