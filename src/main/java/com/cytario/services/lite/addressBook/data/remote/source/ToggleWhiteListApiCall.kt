/*
 * Sends a whitelist toggle request through the data source's API service and returns the raw
 * response.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest

/**
 * Passes the request unchanged as the toggleWhitelist argument; with no try here, any exception
 * reaches the caller.
 */
private suspend fun toggleWhiteListApiCall(
    dataSource: AddressBookRemoteDataSourceImpl,
    request: ToggleWhiteListRequest,
): ApiLiteJson<Message, MessageJson> = dataSource.apiService.toggleWhiteList(toggleWhitelist = request)
