/*
 * Wraps the networks list; both the list and each of its entries may be null.
 */
package com.cytario.services.lite.addressBook.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AddressBookNetworks(
    val networks: List<AddressBookNetwork?>?
) : BaseDomainModel
