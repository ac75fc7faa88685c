/*
 * Looks up the anti-phishing phrase for a mobile value through the remote data source held by
 * SSORepositoryImpl.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import javax.inject.Inject

class GetAntiPhishingPhraseUseCase @Inject constructor(
    private val repository: SSORepositoryImpl,
) {
    /**
     * The mobile value is passed through without any checks.
     */
    operator fun invoke(mobile: String) = getDataResultFlow {
        repository.ssoRemoteDataSource.getAntiPhishingPhrase(mobile)
    }
}
