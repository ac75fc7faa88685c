/*
 * Wraps the repository's toggleWhiteList call in a Flow and forwards the ToggleWhiteListRequest
 * unchanged.
 */
package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhiteListRequest
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ToggleWhiteListUseCase @Inject constructor(private val repository: AddressBookRepository) {
    /**
     * This is the same Any-typed Flow as the address toggle, so collectors must check element
     * types at runtime before reading the result.
     */
    fun execute(request: ToggleWhiteListRequest): Flow<Any> {
        return getDataResultFlow { repository.toggleWhiteList(request) }
    }
}
