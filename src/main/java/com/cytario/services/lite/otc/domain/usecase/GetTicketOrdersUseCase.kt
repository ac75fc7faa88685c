/*
 * Fetches one page of ticket orders by page number through the repository API, returned as a flow
 * from getDataResultFlow.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetTicketOrdersUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    operator fun invoke(page: Int) = getDataResultFlow { repository.api.getTicketOrders(page) }
}
