package com.cytario.services.lite.addressBook.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads the address_books key: the saved addresses; the list may be null.
 */
@Serializable
data class AddressBooks(
    @SerialName("address_books")
    val addressBooks: List<AddressBook>?
) : BaseDomainModel
