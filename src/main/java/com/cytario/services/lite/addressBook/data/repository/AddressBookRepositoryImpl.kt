/*
 * Implements AddressBookRepository by forwarding every call, argument unchanged, to the injected
 * remote data source. No mapping, caching or retry happens here, so results and errors are
 * whatever the data source gives. The expression bodies let each return type follow the data
 * source's signature.
 */
package com.cytario.services.lite.addressBook.data.repository

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.services.lite.addressBook.data.remote.source.AddressBookRemoteDataSource
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import javax.inject.Inject

class AddressBookRepositoryImpl @Inject constructor(private val remoteDataSource: AddressBookRemoteDataSource) : AddressBookRepository {

    /**
     * The repository and data source names differ here, getAddressBookList against
     * getAddressBookData, but the params pass straight through.
     */
    override suspend fun getAddressBookList(params: GetAddressBookListParams) =
        remoteDataSource.getAddressBookData(params)

    override suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams) =
        remoteDataSource.getAddressBookNetworks(params)

    /**
     * The map is passed on as given, null values included.
     */
    override suspend fun deleteWhitelist(params: Map<String, String?>) =
        remoteDataSource.deleteWhitelist(params)

    override suspend fun toggleWhiteList(request: ToggleWhiteListRequest) =
        remoteDataSource.toggleWhiteList(request)

    override suspend fun getTradeAddressBookList(params: GetTradeAddressBookListParams) =
        remoteDataSource.getTradeAddressBookData(params)

    override suspend fun addWhitelistAddress(request: AddAddressRequest) =
        remoteDataSource.addWhitelistAddress(request)

    /**
     * Separate from toggleWhiteList: it takes a ToggleWhitelistAddress and calls a different data
     * source method.
     */
    override suspend fun toggleAddressWhitelistStatus(request: ToggleWhitelistAddress) =
        remoteDataSource.toggleAddressWhitelistStatus(request)
}
