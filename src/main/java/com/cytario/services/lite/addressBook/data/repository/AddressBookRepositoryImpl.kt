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

/**
 * Every method forwards to the remote data source unchanged, so results and failures come from
 * that source alone.
 */
class AddressBookRepositoryImpl @Inject constructor(private val remoteDataSource: AddressBookRemoteDataSource) : AddressBookRepository {

    override suspend fun getAddressBookList(params: GetAddressBookListParams) =
        remoteDataSource.getAddressBookList(params)

    override suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams) =
        remoteDataSource.getAddressBookNetworks(params)

    /**
     * The delete operation is sent through queryAddressBook with the given map, not through a
     * dedicated delete call.
     */
    override suspend fun deleteWhitelist(queryAddressBook: Map<String, String>) =
        remoteDataSource.queryAddressBook(queryAddressBook)

    override suspend fun toggleWhiteList(toggleWhitelist: ToggleWhiteListRequest) =
        remoteDataSource.toggleWhiteList(toggleWhitelist = toggleWhitelist)

    override suspend fun getTradeAddressBookList(params: GetTradeAddressBookListParams) =
        remoteDataSource.getTradeAddressBookList(params)

    override suspend fun addWhitelistAddress(addWhitelistAddress: AddAddressRequest) =
        remoteDataSource.addAddress(addWhitelistAddress = addWhitelistAddress)

    /**
     * This whitelist-status toggle for one address is separate from toggleWhiteList and calls
     * toggleWhitelistAddress on the data source.
     */
    override suspend fun toggleAddressWhitelistStatus(toggleWhitelistAddress: ToggleWhitelistAddress) =
        remoteDataSource.toggleWhitelistAddress(toggleWhitelistAddress = toggleWhitelistAddress)
}
