package com.cytario.services.lite.addressBook.data.remote.networking.api

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.data.remote.BaseResponse
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBookJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress

/**
 * Every call returns a BaseResponse wrapper; callers unwrap it and map the JSON models to domain
 * entities.
 */
interface AddressBookApiService {
    suspend fun getAddressBookList(params: GetAddressBookListParams): BaseResponse<List<AddressBookJson>>

    /**
     * Overload taking raw query pairs; null values are allowed in the map, unlike the typed params
     * overload.
     */
    suspend fun getAddressBookList(
        queries: Map<String, String?>
    ): BaseResponse<List<AddressBookJson>>

    suspend fun getTradeAddressBookList(
        params: GetTradeAddressBookListParams,
    ): BaseResponse<List<AddressBookJson>>

    /**
     * The string payload is returned as is, with no parsing into a domain type.
     */
    suspend fun addAddress(request: AddAddressRequest): BaseResponse<String>

    suspend fun toggleWhiteList(request: ToggleWhiteListRequest): BaseResponse<String>

    suspend fun toggleWhitelistAddress(request: ToggleWhitelistAddress): BaseResponse<String>

    /**
     * The payload itself may be null, separately from the wrapper, so callers must handle an
     * absent networks object.
     */
    suspend fun getAddressBookNetworks(params: GetAddressBookNetworksParams): BaseResponse<AddressBookNetworks?>

}
