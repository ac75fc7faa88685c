/*
 * Turns the repository's suspend call for adding a whitelist address into a Flow for callers.
 */
package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.model.AddAddressRequest
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.model.Message
import javax.inject.Inject

class AddWhitelistAddressUseCase @Inject constructor(private val repository: AddressBookRepository) {
    fun execute(request: AddAddressRequest): Flow<DataResult<Message>> {
        // The request is passed through unchanged, and the typed Flow<DataResult<Message>> lets
        // collectors read the Message without casting.
        return getDataResultFlow { repository.addWhitelistAddress(request) }
    }
}
