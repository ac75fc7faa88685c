package com.cytario.services.lite.addressBook.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressBooksJson(
    @SerialName("address_books")
    val data: List<AddressBookJson>?,
) : BaseJson<AddressBooks> {

    override fun toDomainModel(): BaseDomainModel {
        // A null array becomes an empty list, so the domain object never carries a null list from
        // this mapping.
        return AddressBooks(
            addressBooks = data?.map { it.toDomainModel() } ?: emptyList()
        )
    }

}
