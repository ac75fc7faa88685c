/*
 * Wraps the per-address whitelist status toggle in a Flow. It is separate from
 * ToggleWhiteListUseCase and calls toggleAddressWhitelistStatus with a ToggleWhitelistAddress
 * request.
 */
package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.entity.ToggleWhitelistAddress
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ToggleAddressWhitelistStatusUseCase @Inject constructor(private val repository: AddressBookRepository) {
    /**
     * Elements are typed as Any, so collectors must check or cast them to read the repository's
     * result.
     */
    fun execute(request: ToggleWhitelistAddress): Flow<Any> {
        return getDataResultFlow { repository.toggleAddressWhitelistStatus(request) }
    }
}
