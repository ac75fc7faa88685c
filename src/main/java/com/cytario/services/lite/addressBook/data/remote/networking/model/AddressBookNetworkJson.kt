/*
 * Holds one network's address rules as decoded from JSON and copies them field for field into the
 * domain AddressBookNetwork, without converting any value.
 */
package com.cytario.services.lite.addressBook.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressBookNetworkJson(
    @SerialName("address_regex")
    val addressRegex: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("need_memo")
    val needMemo: String?,
    @SerialName("network")
    val network: String?
): BaseJson<AddressBookNetwork> {
    /**
     * needMemo stays a String, so callers must read its text themselves.
     */
    override fun toDomainModel(): AddressBookNetwork =
        AddressBookNetwork(
            addressRegex = addressRegex,
            name = name,
            needMemo = needMemo,
            network = network
        )
}
