/*
 * Extension on AddressBookRemoteDataSourceImpl that forwards the given parameter map to
 * apiService.queryAddressBook and returns its response unchanged.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson

internal suspend fun AddressBookRemoteDataSourceImpl.deleteWhitelistRequest(
    map: Map<String, Any>,
): ApiLiteJson<Message?, MessageJson> {
    return apiService.queryAddressBook(map)
}
