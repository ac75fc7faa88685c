/*
 * Holds one address book entry as decoded from JSON and turns it into the domain AddressBook. All
 * fields are nullable and pass through unchanged, and the nested cryptocurrency object is the only
 * one rebuilt into a separate domain type.
 */
package com.cytario.services.lite.addressBook.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.CryptoCurrency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type property has no SerialName, so kotlinx.serialization reads it from the key named type.
 */
@Serializable
data class AddressBookJson(
    @SerialName("address")
    val address: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("is_whitelist")
    val isWhitelist: Int?,
    @SerialName("memo")
    val memo: String?,
    @SerialName("network")
    val network: String?,
    @SerialName("title")
    val title: String?,
    @SerialName("cryptocurrency")
    val cryptoCurrency: CryptoCurrencyJson?,
    val type: Int?,
) : BaseJson<AddressBook> {
    /**
     * isWhitelist stays an Int, so callers compare numbers rather than a Boolean.
     */
    override fun toDomainModel(): AddressBook {
        return AddressBook(
            address = address,
            id = id,
            isWhitelist = isWhitelist,
            memo = memo,
            network = network,
            title = title,
            cryptoCurrency = cryptoCurrency?.let { cryptoCurrency ->
                with(cryptoCurrency) {
                    // Arguments are positional, so their order has to match the CryptoCurrency
                    // constructor; a null cryptocurrency gives null, not an empty object.
                    CryptoCurrency(icon, persianName, symbol)
                }
            },
            type = type
        )
    }
}
