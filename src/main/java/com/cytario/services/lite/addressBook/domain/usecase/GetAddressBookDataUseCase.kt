package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.entity.GetAddressBookListParams
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetAddressBookDataUseCase @Inject constructor(private val repository: AddressBookRepository) {
    fun execute(params: GetAddressBookListParams): Flow<Any> {
        // Returns Flow<Any>, so collectors must cast to reach the address list inside the result.
        return getDataResultFlow { repository.getAddressBookList(params) }
    }
}
