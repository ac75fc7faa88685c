/*
 * Bundles the parameters of one trade address book list request so that it can be run later as a
 * suspend call against the data source's API service.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBooksJson
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams

internal class GetTradeAddressBookListCall(
    private val dataSource: AddressBookRemoteDataSourceImpl,
    private val params: GetTradeAddressBookListParams
) {
    /**
     * Returns the service response unchanged, with no error handling at this level.
     */
    suspend operator fun invoke(): ApiLiteJson<AddressBooks, AddressBooksJson> =
        dataSource.apiService.getTradeAddressBookList(params)
}
