/*
 * Pairs an optional symbol and network for a trade address book lookup.
 */
package com.cytario.services.lite.addressBook.domain.entity

data class GetTradeAddressBookListParams(
    val symbol: String?,
    val network: String?,
)
