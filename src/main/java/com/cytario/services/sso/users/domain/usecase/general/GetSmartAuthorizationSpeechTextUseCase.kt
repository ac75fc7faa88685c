/*
 * Fetches the smart authorization speech text from the SSO remote data source, handing the call to
 * getDataResultFlow so callers receive a Flow of DataResult.
 */
package com.cytario.services.sso.users.domain.usecase.general

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.sso.users.data.repository.repository.SSORepositoryImpl
import com.cytario.services.sso.users.domain.entity.SmartAuthorizationSpeechText
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSmartAuthorizationSpeechTextUseCase @Inject constructor(
    private val repository: SSORepositoryImpl,
) {
    /**
     * Because this is an operator invoke, callers run the use case as useCase(), with no
     * arguments.
     */
    operator fun invoke(): Flow<DataResult<SmartAuthorizationSpeechText>> {
        return getDataResultFlow {
            repository.ssoRemoteDataSource.getSmartAuthorizationSpeechText()
        }
    }
}
