/*
 * Sets the user's anti-phishing phrase through the SSO remote data source and returns the
 * resulting AntiPhishingPhrase as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SetAntiPhishingPhraseUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    operator fun invoke(
        token: String,
        phrase: String,
        mobile: String,
        code: String
    ): Flow<DataResult<AntiPhishingPhrase>> {
        return getDataResultFlow {
            // A fixed "98" is inserted between mobile and code, so callers pass four values while
            // the data source receives five in this order.
            repository.ssoRemoteDataSource.setAntiPhishingPhrase(token, phrase, mobile, "98", code)
        }
    }
}
