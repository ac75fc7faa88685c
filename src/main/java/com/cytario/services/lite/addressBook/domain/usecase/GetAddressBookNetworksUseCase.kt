/*
 * Wraps the repository's address-book network lookup in a Flow of DataResult, so callers collect
 * it the same way as the other use cases in this package.
 */
package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookNetworksParams
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetworks
import javax.inject.Inject

class GetAddressBookNetworksUseCase @Inject constructor(private val repository: AddressBookRepository) {
    fun execute(params: GetAddressBookNetworksParams): Flow<DataResult<AddressBookNetworks>> {
        // This class adds no mapping of its own, so any change to the AddressBookNetworks result
        // happens in the repository or getDataResultFlow.
        return getDataResultFlow { repository.getAddressBookNetworks(params) }
    }
}
