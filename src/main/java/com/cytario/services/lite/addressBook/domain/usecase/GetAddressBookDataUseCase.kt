/*
 * Exposes the address-book list from the repository as a Flow of DataResult that holds a
 * ResponseList of AddressBook entries.
 */
package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.model.ResponseList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetAddressBookDataUseCase @Inject constructor(private val repository: AddressBookRepository) {
    /**
     * The repository handles any fields inside GetAddressBookListParams; this method adds no
     * checks or defaults of its own before delegating.
     */
    fun execute(params: GetAddressBookListParams): Flow<DataResult<ResponseList<AddressBook>>> {
        // Mended: typed as the repository's result (it was Flow<Any>, which no caller could read).
        return getDataResultFlow { repository.getAddressBookList(params) }
    }
}
