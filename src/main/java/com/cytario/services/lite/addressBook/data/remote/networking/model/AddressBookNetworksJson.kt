/*
 * Wraps the decoded list of networks and maps it to the domain AddressBookNetworks.
 */
package com.cytario.services.lite.addressBook.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import kotlinx.serialization.Serializable

@Serializable
data class AddressBookNetworksJson(
    val networks: List<AddressBookNetworkJson>?
): BaseJson<AddressBookNetworks> {
    /**
     * A null networks list stays null and an empty one maps to an empty list.
     */
    override fun toDomainModel(): AddressBookNetworks =
        AddressBookNetworks(
            networks = networks?.map { addressBookNetwork ->
                with(addressBookNetwork) {
                    AddressBookNetwork(
                        addressRegex = addressRegex,
                        name = name,
                        needMemo = needMemo,
                        network = network
                    )
                }
            }
        )
}
