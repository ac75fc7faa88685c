/*
 * Holds one whitelist toggle request for an address. When invoked, it sends the request through
 * the data source's API service and returns the raw message response.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress

internal class ToggleWhitelistAddressCall(
    private val dataSource: AddressBookRemoteDataSourceImpl,
    private val address: ToggleWhitelistAddress,
) {
    suspend operator fun invoke(): ApiLiteJson<Message, MessageJson> =
        dataSource.apiService.toggleWhitelistAddress(address)
}
