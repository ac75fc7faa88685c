/*
 * Holds one address book entry from the API, with every server field nullable. addressStatus and
 * whitelistType are derived from the raw integers and marked @Transient, so they are computed from
 * the decoded values rather than read from JSON.
 */
package com.cytario.services.lite.addressBook.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Example: is_whitelist 1 gives Whitelist, while 0 or null gives Regular. Type 2 gives Shared, and
 * any other value or null gives Standard.
 */
@Serializable
data class AddressBook(
    val address: String?,
    val id: String?,
    @SerialName("is_whitelist") val isWhitelist: Int?,
    val memo: String?,
    val network: String?,
    val title: String?,
    @SerialName("cryptocurrency")  val cryptoCurrency: CryptoCurrency?,
    val type: Int?,
    // custom part
    @Transient val addressStatus: AddressStatus = if (isWhitelist == 1) AddressStatus.Whitelist else AddressStatus.Regular,
    @Transient val whitelistType: WhitelistType = if (type == 2) WhitelistType.Shared else WhitelistType.Standard,
) : BaseDomainModel {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy. A null
     * cryptoCurrency yields "(null) null".
     */
    val cryptoFaEnName: String = "(${cryptoCurrency?.symbol}) ${cryptoCurrency?.persianName}"
}
