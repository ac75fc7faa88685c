package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl

/**
 * Use case that fetches the quotable coin list; it takes no parameters.
 */
class GetQuotesCoinListUseCase(private val repository: OTCRepositoryImpl) {
    operator fun invoke() = getDataResultFlow { repository.api.getQuotesCoinList() }
}
