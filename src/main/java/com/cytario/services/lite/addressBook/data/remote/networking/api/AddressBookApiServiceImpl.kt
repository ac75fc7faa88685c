/*
 * Wraps the address-book HTTP endpoints behind suspend methods that share one injected Ktor
 * HttpClient, and decodes each response body into an ApiLiteJson that pairs a domain type with its
 * JSON type. The read methods issue GETs whose query string is built from nullable fields, so a
 * key is added only when its value is present. The write methods POST their request objects as the
 * body, and deletion sends a filtered map as query parameters. The class keeps no state beyond the
 * client, so no call depends on another having run first.
 */
package com.cytario.services.lite.addressBook.data.remote.networking.api

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.ResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.network.setQueryParams
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBookNetworksJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.AddressBooksJson
import com.cytario.services.lite.addressBook.data.remote.networking.model.ResponseListJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

/**
 * The response type of each body() call is inferred from the method's declared return type.
 */
class AddressBookApiServiceImpl @Inject constructor(private val httpClient: HttpClient) : AddressBookApiService {
    override suspend fun getAddressBookNetworks(
        params: GetAddressBookNetworksParams
    ): ApiLiteJson<AddressBookNetworks, AddressBookNetworksJson> {
        // Each of the three filters is optional, so with all of them null the request goes out
        // with no query string.
        return httpClient.get("https://api.exchange.example/api/v3/address-books/networks") {
            url {
                params.cryptocurrencyId?.let { parameters.append("cryptocurrency_id", it) }
                params.address?.let { parameters.append("address", it) }
                params.search?.let { parameters.append("search", it) }
            }
        }.body()
    }

    override suspend fun deleteWhitelist(params: Map<String, String?>): ApiLiteJson<Message, MessageJson> {
        return httpClient.delete("https://api.exchange.example/api/v3/address-books") {
            // Entries with null values are removed before the map is passed on, so a map of {"id"
            // to "5", "network" to null} produces only id=5.
            setQueryParams(options = params.filterValues { it != null } as Map<String, String>)
        }.body()
    }

    /**
     * The ToggleWhitelistAddress object is sent as the request body, not as query parameters.
     */
    override suspend fun toggleAddressWhitelistStatus(queryParams: ToggleWhitelistAddress): ApiLiteJson<Message, MessageJson> {
        return httpClient.post("https://api.exchange.example/api/v3/address-books/toggle-whitelist") {
            setBody(queryParams)
        }.body()
    }

    /**
     * The symbol field is sent under the key cryptocurrency_symbol, and this endpoint sits under
     * the trade path rather than under address-books.
     */
    override suspend fun getTradeAddressBookData(params: GetTradeAddressBookListParams): ApiLiteJson<AddressBooks, AddressBooksJson> {
        return httpClient.get("https://api.exchange.example/api/v3/trade/user-address-books") {
            url {
                params.symbol?.let { parameters.append("cryptocurrency_symbol", it) }
                params.network?.let { parameters.append("network", it) }
            }
        }.body()
    }

    /**
     * The request is posted to a settings endpoint, separate from the per-address toggle above.
     */
    override suspend fun toggleWhiteList(request: ToggleWhiteListRequest): ApiLiteJson<Message, MessageJson> {
        return httpClient.post("https://api.exchange.example/api/v3/settings/toggle-whitelist-status") {
            setBody(request)
        }.body()
    }

    override suspend fun addWhitelistAddress(request: AddAddressRequest): ApiLiteJson<Message, MessageJson> {
        // This URL is the same one the list and delete calls use, and the HTTP method decides
        // which of those actions the server performs.
        return httpClient.post("https://api.exchange.example/api/v3/address-books") {
            setBody(request)
        }.body()
    }

    override suspend fun getAddressBookData(params: GetAddressBookListParams): ApiLiteJson<ResponseList<AddressBook>, ResponseListJson<AddressBook>> {
        return httpClient.get("https://api.exchange.example/api/v3/address-books") {
            url {
                params.cryptocurrencyId?.let { parameters.append("cryptocurrency_id", it) }
                params.isWhitelist?.let { parameters.append("is_whitelist", it) }
                params.type?.let { parameters.append("type", it) }
                params.search?.let { parameters.append("search", it) }
                // The page value is required, because !! throws NullPointerException before the
                // request is sent when it is null, and a page of 2 is sent as page=2.
                parameters.append("page", params.page!!.toString())
            }
        }.body()
    }

    companion object
}
