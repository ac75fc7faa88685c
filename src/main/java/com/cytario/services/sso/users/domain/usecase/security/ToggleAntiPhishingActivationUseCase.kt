/*
 * Turns anti-phishing on or off through the SSO remote data source and returns the resulting
 * AntiPhishingPhrase as a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ToggleAntiPhishingActivationUseCase @Inject constructor(
    private val repository: SSORepositoryImpl
) {
    operator fun invoke(
        token: String,
        mobile: String,
        code: String,
        activation: Boolean
    ): Flow<DataResult<AntiPhishingPhrase>> {
        return getDataResultFlow {
            // The arguments are reordered here: activation moves to second place, and a fixed "98"
            // sits between mobile and code, unlike invoke's parameter order.
            repository.ssoRemoteDataSource.toggleAntiPhishingActivation(token, activation, mobile, "98", code)
        }
    }
}
