/*
 * Runs the networks request only when the connection check passes and turns the outcome into a
 * DataResult.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.data.remote.ApiResult
import com.cytario.data.remote.handleApiException
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.toDataResult
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBookNetworksJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import com.cytario.util.common.network.NetworkConnectionException
import com.cytario.util.common.network.NetworkConnectionUtil

suspend fun getAddressBookNetworksDataResult(
    api: suspend () -> ApiLiteJson<AddressBookNetworks, AddressBookNetworksJson>,
    util: NetworkConnectionUtil
): DataResult<AddressBookNetworks> {
    // Whichever branch produces the ApiResult, toDataResult converts it once at the end.
    return try {
        if (util.isConnected())
            // Only the response's data and message are kept, wrapped in ApiSuccess.
            api().run { ApiResult.ApiSuccess(data, message) }
        else
            throw NetworkConnectionException()
    } catch (e: Throwable) {
        // The offline NetworkConnectionException and request failures share this path;
        // handleApiException receives the connection util and the networks error mapper.
        e.handleApiException(util) { e.toAddressBookNetworksApiError() }
    }.toDataResult()
}
