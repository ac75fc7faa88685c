/*
 * Loads FAQs by going straight to the concrete repository's remote data source and wrapping that
 * call in getDataResultFlow, whose result invoke returns to the caller.
 */
package com.cytario.services.lite.content.domain.usecase.faq

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.content.data.repository.repository.FaqRepositoryImpl
import javax.inject.Inject

class GetFaqsUseCase @Inject constructor(val repository: FaqRepositoryImpl) {

    operator fun invoke() = getDataResultFlow {
        repository.faqRemoteDataSource.getFaqs()
    }

}
