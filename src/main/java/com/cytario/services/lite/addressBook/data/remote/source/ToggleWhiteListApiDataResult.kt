/*
 * Runs a whitelist toggle call and turns its outcome into a DataResult. Connectivity is checked
 * first. A response becomes ApiResult.ApiSuccess carrying its data and message. Any throwable goes
 * through handleApiException with toggleWhiteListErrorHandler before conversion, including the
 * offline case.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.toDataResult
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun toggleWhiteListApiDataResult(
    api: suspend () -> ApiLiteJson<Message, MessageJson>,
    util: NetworkConnectionUtil,
): DataResult<Message> {
    val apiResult = try {
        if (!util.isNetworkAvailable()) {
            // Throwing here sends the offline case down the same catch path as request failures,
            // and the api lambda is never invoked.
            throw NetworkConnectionException()
        }
        val json = api.invoke()
        ApiResult.ApiSuccess(data = json.data, message = json.message)
    } catch (ex: Throwable) {
        handleApiException(ex = ex, networkConnectivityUtil = util, handler = ::toggleWhiteListErrorHandler)
    }
    return apiResult.toDataResult()
}
