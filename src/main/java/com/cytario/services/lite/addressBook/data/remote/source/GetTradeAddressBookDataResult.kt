/*
 * Fetches a trade address book through a caller-supplied request when connected, mapping success
 * or any throwable to a DataResult.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

/**
 * RemoteModel stays generic because only the response's data and message are read.
 */
suspend fun <RemoteModel : Any> getTradeAddressBookDataResult(
    api: suspend () -> ApiLiteJson<AddressBooks, RemoteModel>,
    util: NetworkConnectionUtil
): DataResult<AddressBooks> {
    return try {
        if (util.isConnected())
            api().run { ApiResult.ApiSuccess(data, message) }
        else
            throw NetworkConnectionException()
    } catch (e: Throwable) {
        // Failures, including the offline exception, go to handleApiException with the trade error
        // mapper.
        e.handleApiException(util) { e.toAddressBookTradeApiError() }
    }.toDataResult()
}
