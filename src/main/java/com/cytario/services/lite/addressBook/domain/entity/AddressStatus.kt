/*
 * Marks an address as Regular or Whitelist; being sealed, it lets a when on it be exhaustive.
 */
package com.cytario.services.lite.addressBook.domain.entity

sealed interface AddressStatus {
    data object Regular : AddressStatus
    data object Whitelist : AddressStatus

    /**
     * The empty companion exists so extensions can be declared on AddressStatus itself.
     */
    companion object
}
