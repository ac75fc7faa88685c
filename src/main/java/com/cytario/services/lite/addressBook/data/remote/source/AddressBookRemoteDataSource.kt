package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress

/**
 * Remote calls for the address book feature; every method suspends, so callers must invoke it from
 * a coroutine.
 */
interface AddressBookRemoteDataSource {

    /**
     * All methods return Any, so callers must cast or map the result themselves.
     */
    suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams): Any

    suspend fun getAddressBookList(params: GetAddressBookListParams): Any

    /**
     * The body is sent as plain string pairs, with no typed request.
     */
    suspend fun queryAddressBook(body: Map<String,String>): Any

    suspend fun toggleWhiteList(body: ToggleWhiteListRequest): Any

    suspend fun getTradeAddressBookList(params: GetTradeAddressBookListParams): Any

    suspend fun addAddress(body: AddAddressRequest): Any

    suspend fun toggleWhitelistAddress(body: ToggleWhitelistAddress): Any
}
