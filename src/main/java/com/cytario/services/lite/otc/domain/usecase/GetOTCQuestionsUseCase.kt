/*
 * Fetches the OTC question list from the repository's api with no arguments, wrapping the call in
 * getDataResultFlow and returning its result.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetOTCQuestionsUseCase @Inject constructor (private val repository: OTCRepositoryImpl) {
    operator fun invoke() = getDataResultFlow {
        repository.api.getOTCQuestions()
    }
}
