/*
 * Carries the filters and page number for one address book list query.
 */
package com.cytario.services.lite.addressBook.domain.entity

data class GetAddressBookListParams(
    val symbol: String? = null,
    val network: String? = null,
    val cryptocurrencyId: String?,
    val isWhitelist: String?,
    val type: String?,
    val search: String?,
    val page: Int
)
