/*
 * Provides the trade address-book list as a Flow. It delegates to a separate repository method
 * that returns AddressBooks rather than the ResponseList used by the plain list use case.
 */
package com.cytario.services.lite.addressBook.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.GetTradeAddressBookListParams
import com.cytario.services.lite.addressBook.domain.repository.AddressBookRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTradeAddressBookDataUseCase @Inject constructor(private val repository: AddressBookRepository) {
    fun execute(params: GetTradeAddressBookListParams): Flow<DataResult<AddressBooks>> {
        // The method takes GetTradeAddressBookListParams, a different type from the plain list's
        // params, so the two requests cannot be swapped by mistake.
        return getDataResultFlow { repository.getTradeAddressBookList(params) }
    }
}
