/*
 * Fetches the rules URL from the terms repository's remote data source, wrapped in
 * getDataResultFlow; it shares that repository with GetRulesUseCase.
 */
package com.cytario.services.lite.content.domain.usecase.terms

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.content.data.repository.repository.TermsRepositoryImpl
import javax.inject.Inject

class GetRulesUrlUseCase @Inject constructor(val termsRepository: TermsRepositoryImpl) {

    operator fun invoke() = getDataResultFlow {
        termsRepository.termsRemoteDataSource.getRulesUrl()
    }

}
