/*
 * Declares the remote contract for address book data: suspending calls that fetch networks and
 * address lists or add, delete and toggle whitelist entries, each wrapping its outcome in a
 * DataResult. The interface holds no state and sets no call order, but callers must run it from a
 * coroutine.
 */
package com.cytario.services.lite.addressBook.data.remote.source

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.ResponseList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress

interface AddressBookRemoteDataSource {

    suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams): DataResult<AddressBookNetworks>

    suspend fun getAddressBookData(params: GetAddressBookListParams): DataResult<ResponseList<AddressBook>>

    /**
     * Takes a raw map with nullable values rather than a typed parameter object like the other
     * calls.
     */
    suspend fun deleteWhitelist(params: Map<String, String?>): DataResult<Message>

    /**
     * This call and toggleAddressWhitelistStatus take different request types, but both return
     * only a Message.
     */
    suspend fun toggleWhiteList(toggleWhiteListRequest: ToggleWhiteListRequest): DataResult<Message>

    /**
     * Returns AddressBooks directly rather than a ResponseList, unlike getAddressBookData.
     */
    suspend fun getTradeAddressBookData(params: GetTradeAddressBookListParams): DataResult<AddressBooks>

    suspend fun addWhitelistAddress(addAddressRequest: AddAddressRequest): DataResult<Message>

    suspend fun toggleAddressWhitelistStatus(params: ToggleWhitelistAddress): DataResult<Message>
}
