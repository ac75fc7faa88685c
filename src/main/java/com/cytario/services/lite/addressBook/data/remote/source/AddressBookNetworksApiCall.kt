/*
 * Wraps one address book networks request: it holds a remote data source and fixed parameters, and
 * each call of the instance passes those same parameters to the source's API service.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBookNetworksJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams

internal class AddressBookNetworksApiCall(
    private val dataSource: AddressBookRemoteDataSourceImpl,
    private val params: GetAddressBookNetworksParams
) {
    suspend operator fun invoke(): ApiLiteJson<AddressBookNetworks, AddressBookNetworksJson> =
        dataSource.apiService.getAddressBookNetworks(params)
}
