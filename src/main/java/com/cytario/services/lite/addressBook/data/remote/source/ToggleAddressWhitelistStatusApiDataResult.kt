/*
 * Runs a whitelist-toggle API call and turns its outcome into a DataResult. A success carries the
 * response data and message, and any thrown error goes through handleApiException with this
 * feature's own error-body parser.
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

internal suspend fun toggleAddressWhitelistStatusApiDataResult(
    api: suspend () -> ApiLiteJson<Message, MessageJson>,
    util: NetworkConnectionUtil
): DataResult<Message> {
    return try {
        // Checks connectivity before calling, so an offline device fails fast with
        // NetworkConnectionException, which the catch below passes to handleApiException.
        if (!util.isNetworkConnected()) throw NetworkConnectionException()

        val response = api.invoke()
        ApiResult.ApiSuccess(response.data, response.message)
    } catch (throwable: Throwable) {
        handleApiException(
            throwable,
            util,
            { toggleAddressWhitelistStatusErrorResult(throwable) }
        )
    }.toDataResult()
}
