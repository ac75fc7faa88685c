/*
 * Wraps the repository's whitelist deletion in a Flow and passes the caller's string map straight
 * through as the request parameters.
 */
package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DeleteWhitelistUseCase @Inject constructor(private val repository: AddressBookRepository) {
    /**
     * The Flow is declared over Any, so collectors must check or cast each element to read the
     * repository's result.
     */
    fun execute(params: Map<String, String?>): Flow<Any> {
        return getDataResultFlow { repository.deleteWhitelist(params) }
    }
}
