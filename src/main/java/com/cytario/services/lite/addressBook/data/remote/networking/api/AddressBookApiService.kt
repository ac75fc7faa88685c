package com.cytario.services.lite.addressBook.data.remote.networking.api

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.ResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBookNetworksJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBooksJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.ResponseListJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress

interface AddressBookApiService {
    /**
     * The list body is decoded as ResponseListJson and exposed as ResponseList of AddressBook.
     */
    suspend fun getAddressBookData(params: GetAddressBookListParams): ApiLiteJson<ResponseList<AddressBook>, ResponseListJson<AddressBook>>

    /**
     * The trade list is typed by AddressBooks and AddressBooksJson, not by the ResponseList used
     * for the plain list.
     */
    suspend fun getTradeAddressBookData(params: GetTradeAddressBookListParams): ApiLiteJson<AddressBooks, AddressBooksJson>

    /**
     * Add, toggle and delete calls all return a Message, so their callers read a server message
     * rather than an updated entry.
     */
    suspend fun addWhitelistAddress(request: AddAddressRequest): ApiLiteJson<Message, MessageJson>

    suspend fun toggleWhiteList(request: ToggleWhiteListRequest): ApiLiteJson<Message, MessageJson>

    /**
     * Its argument is named queryParams, while toggleWhiteList takes a request object.
     */
    suspend fun toggleAddressWhitelistStatus(queryParams: ToggleWhitelistAddress): ApiLiteJson<Message, MessageJson>

    /**
     * Entries with a null value are left out of the query.
     */
    suspend fun deleteWhitelist(params: Map<String, String?>): ApiLiteJson<Message, MessageJson>

    /**
     * Each network entry carries the regex and memo flag that a caller can use when checking an
     * address for that network.
     */
    suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams): ApiLiteJson<AddressBookNetworks, AddressBookNetworksJson>

}
