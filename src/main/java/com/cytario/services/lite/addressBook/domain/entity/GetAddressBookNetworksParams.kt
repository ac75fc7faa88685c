/*
 * Groups the three optional filters for an address book networks query.
 */
package com.cytario.services.lite.addressBook.domain.entity

data class GetAddressBookNetworksParams(
    val cryptocurrencyId: String?,
    val address: String?,
    val search: String?
)
