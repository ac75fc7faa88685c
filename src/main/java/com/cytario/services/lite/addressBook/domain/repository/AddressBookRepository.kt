/*
 * Declares the data contract that the address-book use cases call. Every operation is a suspend
 * function that returns its payload wrapped in DataResult. The operations cover list reads, a
 * network lookup, and whitelist add, delete and toggle actions.
 */
package com.cytario.services.lite.addressBook.domain.repository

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

interface AddressBookRepository {

    suspend fun getAddressBookList(params: GetAddressBookListParams): DataResult<ResponseList<AddressBook>>

    suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams): DataResult<AddressBookNetworks>

    /**
     * Unlike the other operations, this one takes a plain string map whose values may be null
     * instead of a typed params object, so this signature does not fix the keys it needs.
     */
    suspend fun deleteWhitelist(params: Map<String, String?>): DataResult<Message>

    suspend fun toggleWhiteList(request: ToggleWhiteListRequest): DataResult<Message>

    suspend fun getTradeAddressBookList(params: GetTradeAddressBookListParams): DataResult<AddressBooks>

    suspend fun addWhitelistAddress(request: AddAddressRequest): DataResult<Message>

    /**
     * This is a separate operation from toggleWhiteList: it takes a ToggleWhitelistAddress
     * request, and ToggleAddressWhitelistStatusUseCase reaches it.
     */
    suspend fun toggleAddressWhitelistStatus(request: ToggleWhitelistAddress): DataResult<Message>
}
